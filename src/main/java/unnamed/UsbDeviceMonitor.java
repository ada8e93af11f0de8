/*
 * Tracks one USB connection at a time for a context. register releases any current connection,
 * builds a UsbConnection from the request and receiver, and attaches it; unregister releases and
 * clears it. Both methods synchronize on the monitor. The static block registers three connection
 * classes with transport types and then creates the logger.
 */
package unnamed;

import android.content.Context;
import android.hardware.usb.UsbManager;

public final class UsbDeviceMonitor {
    public static final Logger logger;

    public final Context context;
    public final UsbManager usbManager;
    public UsbConnection request = null;

    static {
        UsbTransportFactory.register(UsbHostConnection.class, new TransportType(11, 0, 2));
        UsbTransportFactory.register(UsbAccessoryConnection.class, new TransportType(3, 1, 1));
        UsbTransportFactory.register(UsbDeviceConnection.class, new TransportType(3, 0, 0));
        logger = LoggerFactory.getLogger(UsbDeviceMonitor.class);
    }

    public UsbDeviceMonitor(Context context) {
        this.context = context;
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    public final synchronized void unregister() {
        if (request != null) {
            UsbRegistrar.release(context, request);
            request = null;
        }
    }

    public final synchronized void register(DeviceRequest deviceRequest, Executor2 receiver) {
        // Releasing first means a repeated register replaces the old connection instead of leaving
        // it attached.
        unregister();
        request = new UsbConnection(this, deviceRequest, receiver);
        UsbRegistrar.attach(context, request);
    }

}
