package io.weldaria.sdk_internal.hiddenApp

/** The health-check codes that the payment plugin answers under "healthCheckErrors". */
enum class HealthCheckTypes(val code: Int) {
    None(0),
    BaseLineFailed(1),
    AppUpdateRequired(2),
    TerminalUpdating(3),
    TerminalReconciling(4),
    NfcDisable(5),
    NfcNotFound(6),
    LocationMissing(7),
    NoConnectivity(8),
    NotSecure(9),
    DeveloperModeOn(10),
    LocationPermissionMissing(11),
    VpnDetected(12),
    OperationNotSupported(13);

    companion object {
        /** A code this SDK does not know reads as None, so it is dropped from the errors. */
        fun valueOf(code: Int): HealthCheckTypes = entries.firstOrNull { it.code == code } ?: None
    }
}
