/*
 * Serializes NfcData to a JSON object string. The object holds an optional DataGroups object that
 * maps each group key to its string value, followed by a ProtocolUsed field.
 */
package cz.ralnono.zenid.sdk.internal.util;

import android.util.JsonWriter;

import androidx.annotation.Nullable;

import cz.ralnono.zenid.sdk.nfc.NfcData;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

public class JsonUtils {

    private JsonUtils() {
        throw new AssertionError("Instantiating utility class.");
    }

    public static String writeNfcData(NfcData nfcData) throws IOException {
        final StringWriter stringWriter = new StringWriter();
        final JsonWriter jsonWriter = new JsonWriter(stringWriter);
        jsonWriter.beginObject();
        writeDataGroups(jsonWriter, nfcData.getDataGroups());
        // ProtocolUsed is always written, after DataGroups. Android's JsonWriter writes a null
        // string value as JSON null.
        jsonWriter.name("ProtocolUsed").value(nfcData.getProtocol());
        jsonWriter.endObject();
        return stringWriter.toString();
    }

    private static void writeDataGroups(JsonWriter jsonWriter, @Nullable Map<String, String> dataGroups) throws IOException {
        // A null or empty map leaves out the DataGroups key entirely, instead of writing an empty
        // object.
        if (dataGroups == null || dataGroups.size() <= 0) return;
        jsonWriter.name("DataGroups");
        jsonWriter.beginObject();
        for (Map.Entry<String, String> entry : dataGroups.entrySet()) {
            // Entries are written in the map's iteration order.
            jsonWriter.name(entry.getKey()).value(entry.getValue());
        }
        jsonWriter.endObject();
    }
}
