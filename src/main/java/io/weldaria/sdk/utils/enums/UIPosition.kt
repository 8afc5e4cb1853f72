package io.weldaria.sdk.utils.enums

/** Where the SDK's screens sit: a row (top, centre, bottom) and a side. */
enum class UIPosition {
    TOP_LEFT, TOP_START, TOP_RIGHT, TOP_END, CENTER_TOP,
    CENTER_LEFT, CENTER_START, CENTER_RIGHT, CENTER_END, CENTER,
    BOTTOM_LEFT, BOTTOM_START, BOTTOM_RIGHT, BOTTOM_END, CENTER_BOTTOM,
    DEFAULT,
}
