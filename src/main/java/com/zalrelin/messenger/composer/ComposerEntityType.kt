/*
 * Tells RealmListParceler that its elements are ComposerEntity instances.
 */
package com.zalrelin.messenger.composer

import com.zalrelin.messenger.utils.RealmListParceler

object ComposerEntityType : RealmListParceler<ComposerEntity> {
  override fun getElementClass(): Class<ComposerEntity> = ComposerEntity::class.java
}
