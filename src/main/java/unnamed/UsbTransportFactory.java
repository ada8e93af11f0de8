/*
 * Opens a USB device through a transport chosen by connection class, using a static registry that
 * maps registered classes to transport types. openConnection looks up a matching type, checks that
 * permission was granted, opens the device and passes the connection to that type. If that call
 * throws an IOException, the connection is closed before the exception is rethrown. Registration
 * and lookup both synchronize on the shared map.
 */
package unnamed;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class UsbTransportFactory {
    public final UsbManager usbManager;
    public final UsbDevice usbDevice;

    public final Transport openConnection(Class connectionType) throws IOException {
        // With no matching registered type, the code goes straight to the Check2.fail path without
        // touching the device.
        TransportType transportType = findTransportType(connectionType);
        if (transportType != null) {
            UsbManager usbManager = this.usbManager;
            UsbDevice usbDevice = this.usbDevice;
            // Permission is checked before the device is opened. Missing permission throws an
            // exception that names the product.
            if (!usbManager.hasPermission(usbDevice)) {
                throw new PermissionDeniedException("No permission granted to communicate with device " + usbDevice.getProductName());
            }
            UsbDeviceConnection openDevice = usbManager.openDevice(usbDevice);
            try {
                return transportType.open(usbDevice, openDevice);
            } catch (IOException e) {
                // Closes the freshly opened connection so it is not left open when the transport
                // cannot be built.
                openDevice.close();
                throw e;
            }
        }
        Check2.fail("The connection type is not available via this transport");
        return null;
    }

    /**
     * Shared across all instances. Every access locks on the map itself.
     */
    public static final HashMap transportTypes = new HashMap();

    public UsbTransportFactory(UsbManager usbManager, UsbDevice usbDevice) {
        this.usbManager = usbManager;
        this.usbDevice = usbDevice;
    }

    // Returns the first registered transport type whose key class can be assigned from the requested class.
    public static TransportType findTransportType(Class cls) {
        // A HashMap gives no iteration order, so if several registered classes are subtypes of the
        // requested class, which one matches is not fixed.
        HashMap hashMap = transportTypes;
        synchronized (hashMap) {
            for (Object item : hashMap.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                if (cls.isAssignableFrom((Class) entry.getKey())) {
                    return (TransportType) entry.getValue();
                }
            }
            return null;
        }
    }

    public static void register(Class cls, TransportType transportType) {
        HashMap hashMap = transportTypes;
        synchronized (hashMap) {
            // Registering the same class again replaces the earlier transport type.
            hashMap.put(cls, transportType);
        }
    }
}
