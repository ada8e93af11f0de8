/*
 * Abstract Android Binder base implementing ServiceInterface, with a zero default code.
 */
package unnamed;

import android.os.Binder;

public abstract class ServiceStub extends Binder implements ServiceInterface {
    public final static int DEFAULT_CODE = 0;
}
