/*
 * Pairs a thread id with its chat link; both are required non-null strings.
 */
package com.app.kunga.repository.models

data class ThreadData(
    val thread_id: String,
    val chat_link: String
)
