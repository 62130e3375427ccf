package com.example.mvvmnewdemo.WithApiExample.model

/**
 * `data` is the list of employee rows.
 */
data class EmployeRespnseModel(
    val `data`: List<EmployeData>
)
