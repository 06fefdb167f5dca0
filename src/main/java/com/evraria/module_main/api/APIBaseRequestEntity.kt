package com.evraria.module_main.api

/** The envelope of every API answer: code 200 with a result, or another code with msg. */
data class APIBaseRequestEntity<T>(val code: Int, val msg: String, val result: T)
