/*
 * Describes how a user or device is to be authenticated, as a closed set of cases that a `when`
 * over this type can cover without an else branch.
 */
package io.weldaria.sdk.utils.enums

sealed class AuthenticationData {
     data class Jwt(val jwt: String) : AuthenticationData()
     /**
      * The private no-argument constructor can only be reached through the two public ones, and
      * both assign email, so the lateinit field is always set after construction; tid stays null
      * unless the two-argument form is used.
      */
     class Email private constructor() : AuthenticationData() {
        lateinit var email: String
            private set
        var tid: String? = null
            private set

        constructor(email: String) : this() {
            this.email = email
            this.tid = null
        }

        constructor(email: String, tid: String) : this() {
            this.email = email
            this.tid = tid
        }
    }

     /**
      * Not a data class, so two instances with equal mobile and tid are compared by reference, not
      * by value.
      */
     class Mobile private constructor() : AuthenticationData() {
        lateinit var mobile: String
            private set
        var tid: String? = null
            private set

        constructor(mobile: String) : this() {
            this.mobile = mobile
            this.tid = null
        }

        constructor(mobile: String, tid: String) : this() {
            this.mobile = mobile
            this.tid = tid
        }
    }

     /**
      * Objects carry no data, so each is a single shared instance.
      */
     object UserEnter : AuthenticationData()
     object DeviceLinking : AuthenticationData()

}
