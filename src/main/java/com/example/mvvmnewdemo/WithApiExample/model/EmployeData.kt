package com.example.mvvmnewdemo.WithApiExample.model

/**
 * Age and salary are Strings, so they go straight into text views.
 */
data class EmployeData(
    val employee_name: String,
    val employee_age: String,
    val employee_salary: String
)
