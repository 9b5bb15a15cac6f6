/*
 * Groups users, organizations and duty types, each as a mutable BaseRelation list.
 */
package com.valvadex.dxcommon.data

data class RelationResponse(
    var users: List<BaseRelation>,
    var orgs: List<BaseRelation>,
    var dutyType: List<BaseRelation>
)
