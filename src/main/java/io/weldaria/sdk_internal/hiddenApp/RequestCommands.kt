package io.weldaria.sdk_internal.hiddenApp

/** The operation a request asks of the payment plugin, sent as its id under "requestCommand". */
enum class RequestCommands(val id: Int) {
    LOGIN(1),
    LOGOUT(2),
    PAYMENT(3),
    REVERSE(4),
    RECONCILE(5),
    SESSION(6),
    CHECK_SESSION(7),
    GET_TRANSACTIONS_LIST(8),
    GET_TRANSACTION_BY_UUID(9),
    GET_RECONCILIATION_PAGE(10),
    GET_RECONCILIATION_BY_UUID(11),
}
