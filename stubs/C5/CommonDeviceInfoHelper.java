// Stand-in for the SDK's common device-info helper (only stored by DeviceIdentifiers).
package C5;

public class CommonDeviceInfoHelper {
}
