/*
 * Describes one stat card, whose value comes from passing a StatContext to compute.
 */
package com.renmebex.app.domain.stats

data class StatCard(
    val id: String,
    val title: String,
    val group: StatGroup,
    val about: String,
    val compute: (StatContext) -> StatValue,
)
