package app.analytics.ipc;

/**
 * Returned by MeasurementService.getSessionInfo.
 */
public final class SessionInfo {
}
