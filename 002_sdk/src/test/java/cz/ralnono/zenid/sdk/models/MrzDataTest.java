/*
 * Checks that MrzData's parsed birth and expiry dates survive a Jackson round trip. They are
 * written under capitalised keys as ISO local date-times with milliseconds.
 */
package cz.ralnono.zenid.sdk.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.time.LocalDateTime;

import org.junit.Test;

public class MrzDataTest {

    @Test
    public void parsedDatesAreWrittenAndReadBack() throws Exception {
        // JavaTimeModule is registered because the dates are LocalDateTime values, which plain
        // Jackson cannot serialise.
        ObjectMapper mapper = new ObjectMapper().registerModule(new JavaTimeModule());
        MrzData mrz = new MrzData();
        mrz.setBirthDateParsed(LocalDateTime.of(1974, 8, 12, 0, 0));
        mrz.setExpiryDateParsed(LocalDateTime.of(2012, 4, 15, 0, 0));

        String json = mapper.writeValueAsString(mrz);
        // The JSON is passed as the assertion message, so a failure shows what was written.
        assertTrue(json, json.contains("\"BirthDateParsed\":\"1974-08-12T00:00:00.000\""));
        assertTrue(json, json.contains("\"ExpiryDateParsed\":\"2012-04-15T00:00:00.000\""));

        MrzData read = mapper.readValue(json, MrzData.class);
        assertEquals(mrz.getBirthDateParsed(), read.getBirthDateParsed());
        assertEquals(mrz.getExpiryDateParsed(), read.getExpiryDateParsed());
    }
}
