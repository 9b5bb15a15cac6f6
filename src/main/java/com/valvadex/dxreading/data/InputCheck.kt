/*
 * Pairs a step name with four flags saying which numbers a step needs and which checks apply to
 * them.
 */
package com.valvadex.dxreading.data

data class InputCheck(
        val stepName: String,
        val readNumIsRequired: Boolean,
        val estNumIsRequired: Boolean,
        val isGreaterThanZero: Boolean,
        val isGreaterThanLast: Boolean
)
