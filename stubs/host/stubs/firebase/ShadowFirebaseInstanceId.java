/*
 * Firebase InstanceID stand-in (not the Firebase service): under Robolectric no FirebaseApp or Play services
 * can hand out an instance-ID token, so FirebaseInstanceId gives the app a token made up by this run.
 * Registered in src/test/resources/robolectric.properties.
 */
package stubs.firebase;

import com.google.firebase.iid.FirebaseInstanceId;

import java.lang.reflect.Field;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = FirebaseInstanceId.class, isInAndroidSdk = false)
public class ShadowFirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private static final String TOKEN = "fcm-" + UUID.randomUUID();

    /** The real constructor needs a FirebaseApp and its components: none are made here, so the instance
     *  is allocated without it and given this shadow the way Robolectric attaches one. */
    @Implementation
    protected static synchronized FirebaseInstanceId getInstance() throws ReflectiveOperationException {
        if (instance == null) {
            Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            unsafe.setAccessible(true);
            Object u = unsafe.get(null);
            instance = (FirebaseInstanceId) u.getClass().getMethod("allocateInstance", Class.class)
                    .invoke(u, FirebaseInstanceId.class);
            Field shadow = FirebaseInstanceId.class.getDeclaredField("__robo_data__");
            shadow.setAccessible(true);
            shadow.set(instance, new ShadowFirebaseInstanceId());
        }
        return instance;
    }

    @Implementation
    protected String getToken() {
        return TOKEN;
    }
}
