package app.analytics.ipc;

/**
 * Options handed to MeasurementService.beginUpload.
 */
public final class UploadOptions {
}
