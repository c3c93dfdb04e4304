/*
 * Checks the ZenId singleton. get throws before registration, and a second registration throws and
 * keeps the first. Only resetSingletonInstance allows a new registration. tearDown resets it so
 * each test starts unregistered.
 */
package cz.ralnono.zenid.sdk;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZenIdTest {

    @After
    public void tearDown() {
        ZenId.resetSingletonInstance();
    }

    @Test
    public void singletonIsRegisteredOnceUntilReset() throws Exception {
        assertThrows(IllegalStateException.class, ZenId::get);

        ZenId first = build();
        ZenId.setSingletonInstance(first);
        assertSame(first, ZenId.get());
        assertThrows(IllegalStateException.class, () -> ZenId.setSingletonInstance(build()));
        assertSame(first, ZenId.get());

        ZenId.resetSingletonInstance();
        ZenId second = build();
        ZenId.setSingletonInstance(second);
        assertSame(second, ZenId.get());
    }

    /**
     * Builds a ZenId behind AuthorizedSecurity without registering or initializing it.
     */
    private static ZenId build() throws Exception {
        return TestZenId.builder(new TestZenId.AuthorizedSecurity()).build();
    }
}
