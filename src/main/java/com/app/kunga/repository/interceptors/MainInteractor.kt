/*
 * Declares an empty class with no members or behaviour.
 */
package com.app.kunga.repository.interceptors

class MainInteractor
