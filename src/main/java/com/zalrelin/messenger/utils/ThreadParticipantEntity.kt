package com.zalrelin.messenger.utils

import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail
import com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail

/**
 * A thread participant's entity as the detail screens read it: its ThreadEntityDetail fragment,
 * which carries the id, the duplicate-contacts flag and what fromThreadDetailEntity maps.
 */
fun ThreadDetail.Entity.resolved(): ThreadEntityDetail = threadEntityDetail
