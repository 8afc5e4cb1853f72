/*
 * Each constant carries a numeric code, an English error text, an English solution text and a
 * severity. getMessageError builds a ServerErrorMessage from these, using the constant's name as
 * code_text.
 */
package io.weldaria.sdk_internal.utils

import io.weldaria.sdk.data.models.LocalizationField
import io.weldaria.sdk.data.models.MessageErrorLevel
import io.weldaria.sdk.data.models.MessageErrorSource
import io.weldaria.sdk.data.models.ServerErrorMessage

/** The install screen's own errors, each shown as a ServerErrorMessage. */
internal enum class NiceErrors(
    private val code: Int,
    private val error: String,
    private val solution: String,
    private val level: MessageErrorLevel,
) {
    /**
     * The codes run from 1000 to 1006 in declaration order, one distinct code per constant.
     */
    UNEXPECTED_ERROR(1000, "Unexpected error", "Try again later", MessageErrorLevel.HIGH),
    NETWORK_ERROR(1001, "Network error", "Check the internet connection", MessageErrorLevel.MEDIUM),
    SDK_DOWNLOAD_FAILED(1002, "Download failed", "Try the download again", MessageErrorLevel.MEDIUM),
    SDK_DOWNLOAD_FILE_NOT_FOUND(1003, "Downloaded file not found", "Try the download again", MessageErrorLevel.MEDIUM),
    SDK_INSTALL_FAILED(1004, "Install failed", "Try the install again", MessageErrorLevel.HIGH),
    SDK_ALREADY_INSTALLED(1005, "Already installed", "Close this screen", MessageErrorLevel.LOW),
    SDK_UNSUPPORTED_ANDROID_SDK_VERSION(1006, "Unsupported Android version", "Update Android", MessageErrorLevel.HIGH);

    /**
     * Both sides of each LocalizationField get the same English text. For example, NETWORK_ERROR
     * yields code_text "NETWORK_ERROR", code 1001, level MEDIUM, and the same source on every
     * message.
     */
    fun getMessageError() = ServerErrorMessage(
        code_text = name,
        code = code,
        error = LocalizationField(error, error),
        solution = LocalizationField(solution, solution),
        level = level,
        source = MessageErrorSource("WeldaRia SDK", "WeldaRia SDK", "#546E7A"),
    )
}
