/*
 * Holds one mutable session string that stays null until a caller assigns it.
 */
package com.app.kunga.repository.models

class SessionTokenResponseModel {
    var session: String? = null
}
