/*
 * Lets the user add one entry to the list whose id comes in the "number_to_ring_list_id" argument.
 * The entry is either a typed phone number with a label, or an entity chosen on a picker screen.
 * The toolbar done item runs submit(); the add view opens the picker, and its result comes back
 * through onActivityResult with request code 100 to addEntityEntry(). Both paths send a
 * MutationInput holding one active EntityInput to modifyRalriRoList. On success they close the
 * host activity, and on failure they show a mapped error. showForm and showProgress switch between
 * the form and the progress bar.
 */
package com.zalrelin.messenger.ralriRo.addNumber

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.api.mutation.ModifyRalriRoUseCase
import com.zalrelin.messenger.api.mutation.ResultObserver
import com.zalrelin.messenger.api.query.mutationInput.EntityInput
import com.zalrelin.messenger.api.query.mutationInput.EntityKind
import com.zalrelin.messenger.api.query.mutationInput.EntityType
import com.zalrelin.messenger.api.query.mutationInput.MutationInput
import com.zalrelin.messenger.api.query.phoneQuery.RalriRoList
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import app.binding.FormBinding2 as FragmentAddNumberBinding
import app.error.display.ErrorMapper
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.KeyboardHelper
import com.zalrelin.messenger.utils.DimensionUtils
import java.util.ArrayList
import kotlinx.android.synthetic.main.fragment_add_number.*
import timber.log.Timber

class AddNumberFragment : BaseFragment() {
  /**
   * Must be assigned before the user submits anything and before onDestroy, because a lateinit
   * read while unassigned throws UninitializedPropertyAccessException.
   */
  lateinit var modifyRalriRoList: ModifyRalriRoUseCase

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The binding is not kept; views are reached through the synthetic imports, such as number,
    // label, add, form and progress_bar.
    return FragmentAddNumberBinding.inflate(inflater, container, false)
      .root
  }

  override fun onDestroy() {
    super.onDestroy()
    // The use case is disposed only when the fragment is destroyed, not with its view, so a
    // request can still be running while the view is recreated.
    modifyRalriRoList.dispose()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setToolbar(toolbar, ToolbarConfig(getString(R.string.add_number)))
    // The toolbar is read back after setToolbar; when it is null, the done menu and its click
    // handling are skipped.
    val toolbar: Toolbar? = getToolbar()
    if (toolbar != null) {
      toolbar.inflateMenu(R.menu.done)
    }
    if (toolbar != null) {
      toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
          val result: Boolean
          // Only the done item is consumed, and it goes to submit(). Any other item returns false
          // so that other handlers can process it.
          if (item.itemId == R.id.done) {
            submit()
            result = true
          } else {
            result = false
          }
          return result
        }
      })
    }
    // Opens the keyboard on the number field, so the user can type at once.
    KeyboardHelper.showKeyboard(context, number)
    val entityTypes: ArrayList<EntityType>? =
      arguments?.getSerializable("entityTypes") as? ArrayList<EntityType>
    // Each click rebuilds the picker intent from the current arguments and the entityTypes list.
    add.setOnClickListener { v ->
      // Teammates can only be picked when the caller allows it
      if (arguments == null || !arguments!!.getBoolean("allowTeammateEntries", false)) {
        // This removes PROVIDER from the deserialized argument list itself, so the change stays
        // for later clicks.
        entityTypes?.remove(EntityType.PROVIDER)
      }
      val i: Intent = IntentFactory.buildContactGroupsPickerFragmentIntent(
        context, arguments?.getString(
          "number_to_ring_list_id"
        ), entityTypes, null, false
      )
      // The request code 100 must match the case in onActivityResult, or the picked entity is
      // dropped.
      startActivityForResult(i, 100)
    }
    // The add view's text is replaced by a hint that depends on the allowed types. [PHONE,
    // PROVIDER] with allowTeammateEntries true gives select_voip_phone_or_teammate. The same list
    // with the flag false gives select_voip_phone. [PROVIDER] alone gives an empty text.
    if (entityTypes != null) {
      val helperText: StringBuilder = StringBuilder()
      val showVoip: Boolean = entityTypes.contains(EntityType.PHONE)
      val showTeammates: Boolean = entityTypes.contains(EntityType.PROVIDER) &&
        arguments?.getBoolean("allowTeammateEntries", false) == true
      if (showVoip && showTeammates) {
        helperText.append(getString(R.string.select_voip_phone_or_teammate))
      } else if (showVoip) {
        helperText.append(getString(R.string.select_voip_phone))
      }
      val helperString: String = helperText.toString()
      val helper: TextView = add
      helper.text = helperString
    }
    showForm()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Cancelled or failed picker results are ignored, and so is a missing "entityID" extra.
    if (resultCode != Activity.RESULT_OK) {
      return
    }
    when (requestCode) {
      100 -> {
        val entityId: String? = data?.getStringExtra("entityID")
        if (entityId != null) {
          addEntityEntry(entityId)
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Sends the picked id as one active entry of kind ENTITY. If the list id argument is missing, ""
   * is sent in its place.
   */
  private fun addEntityEntry(entityId: String?) {
    val entries: ArrayList<EntityInput> = ArrayList<EntityInput>()
    val entryInput: EntityInput =
      EntityInput.builder().setIsActive(true).setValue(entityId).setType(EntityKind.ENTITY)
        .build()
    entries.add(entryInput)
    val input: MutationInput = MutationInput.builder().setRalriRoListId(
      arguments?.getString("number_to_ring_list_id") ?: ""
    ).setEntries(entries).build()
    // The form is hidden while the request runs. onError brings it back, and onNext leaves it
    // hidden because the activity closes.
    showProgress()
    modifyRalriRoList.execute(object : ResultObserver<RalriRoList>() {
      override fun onNext(ralriRoList: RalriRoList) {
        super.onNext(ralriRoList)
        // activity is null once the fragment is detached, so a late success then does nothing.
        activity?.finish()
      }

      override fun onError(throwable: Throwable) {
        super.onError(throwable)
        showForm()
        Timber.e(throwable)
        BaymaxUtils.showError(
          this@AddNumberFragment,
          ErrorMapper.getErrorMessage(context, throwable)
        )
      }
    }, input)
  }

  private fun submit() {
    val numberET: EditText = number
    val number: String = numberET.text.toString()
    // An empty number never reaches the server; a dialog explains why, under a fixed tag in the
    // child fragment manager.
    if (TextUtils.isEmpty(number)) {
      val messageDialog: MessageDialogFragment.MessageDialogBuilder =
        MessageDialogFragment.MessageDialogBuilder()
      messageDialog.setMessage(getString(R.string.error_number_empty))
      messageDialog.setPositiveText(getString(R.string.okay))
      messageDialog.show(childFragmentManager, "MessageDialogFragment_number_empty")
    } else {
      val entries: ArrayList<EntityInput> = ArrayList<EntityInput>()
      // The label text is sent as typed, and it may be empty.
      val entryInput: EntityInput =
        EntityInput.builder().setIsActive(true).setLabel(
          label.text.toString()
        ).setValue(number).setType(EntityKind.PHONE_NUMBER).build()
      entries.add(entryInput)
      val input: MutationInput = MutationInput.builder().setRalriRoListId(
        arguments?.getString("number_to_ring_list_id") ?: ""
      ).setEntries(entries).build()
      // No progress state is shown for this request, so on error only the message appears and the
      // form is left as it was.
      modifyRalriRoList.execute(object : ResultObserver<RalriRoList>() {
        override fun onNext(ralriRoList: RalriRoList) {
          super.onNext(ralriRoList)
          activity?.finish()
        }

        override fun onError(throwable: Throwable) {
          super.onError(throwable)
          Timber.e(throwable)
          BaymaxUtils.showError(
            this@AddNumberFragment,
            ErrorMapper.getErrorMessage(context, throwable)
          )
        }
      }, input)
    }
  }

  fun showForm() {
    DimensionUtils.setVisibilityIfChanged(form, View.VISIBLE)
    DimensionUtils.setVisibilityIfChanged(progress_bar, View.GONE)
  }

  fun showProgress() {
    DimensionUtils.setVisibilityIfChanged(form, View.GONE)
    DimensionUtils.setVisibilityIfChanged(progress_bar, View.VISIBLE)
  }
}
