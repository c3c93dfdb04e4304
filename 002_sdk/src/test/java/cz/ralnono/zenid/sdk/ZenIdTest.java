package cz.ralnono.zenid.sdk;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    /** The singleton rules need no engine: a Security that answers nothing stands in. */
    private static ZenId build() throws Exception {
        ZenId.Builder builder = new ZenId.Builder().applicationContext(RuntimeEnvironment.getApplication());
        Field security = ZenId.Builder.class.getDeclaredField("security");
        security.setAccessible(true);
        security.set(builder, Proxy.newProxyInstance(Security.class.getClassLoader(),
                new Class<?>[]{Security.class}, (proxy, method, args) -> null));
        return builder.build();
    }
}
