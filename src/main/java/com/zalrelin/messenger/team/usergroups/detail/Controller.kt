/*
 * Renders a group's members as Epoxy models: a fixed header, then either an empty-state footer or
 * one tappable row per member, and a closing note when the group is the current organization.
 * Assigning list drives each rebuild, and member taps go to the MemberCallback supplied by the
 * host.
 */
package com.zalrelin.messenger.team.usergroups.detail

import android.content.res.Resources
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.SimpleEntity
import app.ui.models.FooterItem_ as FooterHolder
import app.ui.models.HeaderItem_ as HeaderHolder
import app.ui.models.PersonWithSubtitleModel_ as PersonWithSubtitleModel2_
class Controller(
      private val resources: Resources,
      private val isCurrentOrganization: Boolean,
      private val callBack: MemberCallback
) : AsyncEpoxyController() {

   /**
    * Null means not loaded yet, so only the header and the organization note are shown. An empty
    * list instead shows the no-members footer.
    */
   var list: List<SimpleEntity>? = null
         set(value) {
            field = value
            requestModelBuild()
         }

   override fun buildModels() {
      HeaderHolder()
            .id("members")
            .label(resources.getString(R.string.members))
            .also { add(it) }

      list?.let { sources ->
         when {
            sources.isEmpty() -> FooterHolder()
                  .id("empty")
                  .text(resources.getString(R.string.no_members))
                  .also { add(it) }

            else -> sources.forEach { entity ->
               PersonWithSubtitleModel2_()
                  .key(entity.id)
                  .name(entity.name)
                  .avatar(entity.avatar())
                  .onTap { _, _, _, _ -> callBack.onMemberClicked(entity) }
                  .onTapAvatar { _, _, _, _ -> callBack.onMemberClicked(entity) }
                  .also { add(it) }
            }
         }
      }

      if (isCurrentOrganization) {
         FooterHolder()
               .id("current-org")
               .text(resources.getString(R.string.can_not_modify_team))
               .also { add(it) }
      }

   }

   interface MemberCallback {
      fun onMemberClicked(member: SimpleEntity)
   }

}
