/*
 * Shows an organization's managed custom contact fields as an editable list and sends each edit to
 * an activity-scoped view model. Field lists collected from the view model's flow are handed to
 * the controller, which builds the rows. When the organization permits it, swiping left deletes a
 * row and dragging reorders rows, and the full order is sent when a drag ends. ControllerActions
 * answers the controller's add and row clicks with dialogs that check the name on every keystroke
 * before creating or renaming a field, and view-model errors are shown as dialogs.
 */
package com.zalrelin.messenger.clinic.additionalContactsFields

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.airbnb.epoxy.EpoxyTouchHelper
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.apollo.fragment.ManagedCustomField
import com.zalrelin.messenger.domain.apollo.type.CreateManagedCustomFieldInput
import com.zalrelin.messenger.domain.apollo.type.DeleteManagedCustomFieldInput
import com.zalrelin.messenger.domain.apollo.type.ManagedCustomFieldIDAndOrdinal
import com.zalrelin.messenger.domain.apollo.type.ModifyManagedCustomFieldInput
import com.zalrelin.messenger.domain.apollo.type.ModifyManagedCustomFieldsOrderInput
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.DividerItemDecoration
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.FontUtils2
import app.ui.models.TextWithIconModel
import kotlinx.coroutines.launch

class EditManagedCustomFields : Hilt_EditManagedCustomFields() {

    /**
     * Binds to the view already inflated in onCreateView rather than inflating a second copy; the
     * non-null assertion requires that view to come from a data binding layout.
     */
    private val binding by viewBinding {
        DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(it)!!
    }

    /**
     * Activity-scoped, so the same instance and its field state are shared with the host activity
     * and outlive this fragment's view.
     */
    private val viewModel by activityViewModels<ViewModel>()

    private val sharedViewModel by activityViewModels<ProgressViewModel>()

    /**
     * Created on first read, which is setController in onViewCreated, so requireContext is safe
     * there; the modify permission is captured once at that moment.
     */
    private val controller by lazy {
        Controller(
            requireContext(),
            resources,
            canModifyFields(),
            ControllerActions(this),
        )
    }

    /**
     * Assigned only inside the canModifyFields branch of onViewCreated, so startDrag may only be
     * reached when modification is allowed.
     */
    lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * False when there is no organization or it is not a ProviderOrganization, which hides swipe
     * and drag entirely.
     */
    private fun canModifyFields(): Boolean {
        val org = Session.getOrganization() as? ProviderOrganization
        return org != null && org.allowModifyManagedCustomFields
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentSimpleListWithToolbarBinding.inflate(
        inflater,
        container,
        false,
    ).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            binding.toolbarInclude.toolbar,
            ToolbarConfig(getString(R.string.additional_contact_fields)),
        )

        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                setDivider(
                    ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!,
                )
            },
        )
        binding.recyclerView.setController(controller)

        viewModel.bindProgress(viewLifecycleOwner, sharedViewModel, binding.progressBar)
        viewModel.error.observe(viewLifecycleOwner, EventObserver(::showError))
        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return, so each emission replaces the controller's fields while visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.fieldsFlow.collect { applyFields(it) }
            }
        }

        // Builds models right away so the list renders before the flow emits its first list.
        controller.requestModelBuild()

        if (canModifyFields()) {
            // Swipe-to-delete
            EpoxyTouchHelper.initSwiping(binding.recyclerView)
                .left().withTarget(TextWithIconModel::class.java)
                .andCallbacks(object : EpoxyTouchHelper.SwipeCallbacks<TextWithIconModel>() {

                    // Tinted white so it stands out against the neutral background drawn behind
                    // the swiped row.
                    private val icon = FontUtils2.tintDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_menu_delete)!!,
                        ContextCompat.getColor(requireContext(), R.color.white),
                    )
                    private val background: ColorDrawable =
                        ColorDrawable(ContextCompat.getColor(requireContext(), R.color.neutral_4))
                    // Extra width added to the revealed area so the background starts slightly
                    // under the row's moving edge.
                    private var backgroundInset: Int = 20

                    override fun onSwipeCompleted(
                        model: TextWithIconModel,
                        itemView: View,
                        position: Int,
                        direction: Int,
                    ) {
                        // The controller drops the row locally first; a null id means nothing was
                        // removed there, and then no delete request is sent.
                        val id = controller.removeField(position) ?: return
                        viewModel.deleteField(DeleteManagedCustomFieldInput(id))
                    }

                    override fun onSwipeProgressChanged(
                        model: TextWithIconModel,
                        itemView: View,
                        swipeProgress: Float,
                        canvas: Canvas,
                    ) {
                        super.onSwipeProgressChanged(
                            model,
                            itemView,
                            swipeProgress,
                            canvas,
                        )

                        // Centers the icon vertically and keeps the same gap from the right edge;
                        // for a 100px row and a 48px icon, insetStart is 26, so the icon spans
                        // top+26 to top+74 and ends 26px from the right.
                        val insetStart = (itemView.height - icon.intrinsicHeight) / 2
                        val top = itemView.top + insetStart
                        val bottom = top + icon.intrinsicHeight
                        val startEdge = itemView.right - insetStart - icon.intrinsicWidth
                        val endEdge = itemView.right - insetStart
                        icon.setBounds(startEdge, top, endEdge, bottom)

                        // Covers only the strip uncovered by the swipe: with right 1080 and
                        // translationX -300, left is 1080 - 300 - 20 = 760, reaching to the row's
                        // right edge.
                        background.setBounds(
                            itemView.right + itemView.translationX.toInt() - backgroundInset,
                            itemView.top,
                            itemView.right,
                            itemView.bottom,
                        )

                        // Bounds are still updated at zero progress, but nothing is drawn when the
                        // row sits in place.
                        if (swipeProgress == 0f) return

                        canvas.save()
                        // Clipping to the revealed strip keeps the icon hidden until the swipe has
                        // uncovered it.
                        canvas.clipRect(background.bounds)
                        background.draw(canvas)
                        icon.draw(canvas)
                        canvas.restore()
                    }
                })

            // Drag-to-reorder
            itemTouchHelper = EpoxyTouchHelper.initDragging(controller)
                .withRecyclerView(binding.recyclerView)
                .forVerticalList().withTarget(TextWithIconModel::class.java)
                .andCallbacks(object : EpoxyTouchHelper.DragCallbacks<TextWithIconModel>() {
                    // Restores the normal selector that onDragStarted replaced with solid white.
                    override fun onDragReleased(model: TextWithIconModel, itemView: View) {
                        itemView.setBackgroundResource(R.drawable.list_selector)
                    }

                    override fun isDragEnabledForModel(model: TextWithIconModel): Boolean = true

                    // Sends the new order of all fields once dragging ends
                    override fun clearView(model: TextWithIconModel, itemView: View) {
                        // Ordinals are list positions after the drag, e.g. [A, B, C] sends (A,0),
                        // (B,1), (C,2); when the controller has no fields, an empty list is sent.
                        val idsAndOrdinals = mutableListOf<ManagedCustomFieldIDAndOrdinal>()
                        controller.fields?.forEachIndexed { index, field ->
                            idsAndOrdinals.add(ManagedCustomFieldIDAndOrdinal(field.id, index))
                        }
                        viewModel.modifyFieldsOrder(
                            ModifyManagedCustomFieldsOrderInput(idsAndOrdinals),
                        )
                    }

                    override fun onDragStarted(
                        model: TextWithIconModel,
                        itemView: View,
                        adapterPosition: Int,
                    ) {
                        // An opaque background keeps the dragged row from showing the rows beneath
                        // it.
                        itemView.setBackgroundColor(Color.WHITE)
                    }

                    override fun onModelMoved(
                        fromPosition: Int,
                        toPosition: Int,
                        modelBeingMoved: TextWithIconModel,
                        itemView: View,
                    ) {
                        // Moves the field in the controller's list so clearView reads the new
                        // order when the drag ends.
                        controller.moveField(fromPosition, toPosition)
                    }
                })
        }
    }

    private fun applyFields(fields: List<ManagedCustomField>) {
        controller.fields = fields
    }

    private fun showError(e: Exception) {
        DialogUtils.showErrorDialog(e, requireContext())
    }

    /**
     * Gives the controller access to the fragment's dialogs, view model and drag helper without
     * the controller holding the fragment itself.
     */
    class ControllerActions(private val fields: EditManagedCustomFields) : Controller.Callback {

        /**
         * Relies on itemTouchHelper having been set, which happens only when fields may be
         * modified.
         */
        override fun startDrag(view: RecyclerView.ViewHolder) {
            fields.itemTouchHelper.startDrag(view)
        }

        @SuppressLint("CheckResult")
        override fun onAddFieldClick() {
            MaterialDialog(fields.requireContext()).show {
                title(R.string.add_new_contact_field)
                message(R.string.add_new_contact_field_description)
                // With waitForPositiveButton false, the callback runs on every text change, so
                // validation keeps the Add button state current as the user types.
                input(
                    hintRes = R.string.field_name,
                    waitForPositiveButton = false,
                ) { dialog, text ->
                    validateNewName(dialog, text)
                }
                positiveButton(R.string.add) {
                    submitNewField(it)
                }
                negativeButton(R.string.cancel)
                // Ties the dialog to the view lifecycle so it is dismissed when the fragment's
                // view is destroyed.
                lifecycleOwner(fields.viewLifecycleOwner)
            }
        }

        @SuppressLint("CheckResult")
        override fun onFieldClick(field: ManagedCustomField) {
            // The title is formatted with the field's current name.
            val dialogTitle = fields.resources.getString(R.string.rename_field, field.name)
            MaterialDialog(fields.requireContext()).show {
                title(text = dialogTitle)
                message(R.string.edit_contact_field_description)
                input(
                    hintRes = R.string.field_name,
                    prefill = field.name,
                    waitForPositiveButton = false,
                ) { dialog, text ->
                    validateRenameName(dialog, text)
                }
                positiveButton(R.string.rename) {
                    submitRename(field, it)
                }
                negativeButton(R.string.cancel)
                lifecycleOwner(fields.viewLifecycleOwner)
            }
        }

        private fun validateNewName(
            dialog: MaterialDialog,
            text: CharSequence,
        ) {
            dialog.getInputField().apply {
                // Whitespace-only input such as "   " counts as blank: it shows the empty-name
                // error and disables the positive button.
                val isBlank = text.toString().trim().isBlank()

                error = if (isBlank) fields.resources.getString(R.string.empty_custom_field_name) else null
                dialog.setActionButtonEnabled(WhichButton.POSITIVE, !isBlank)
            }
        }

        /**
         * Sends the trimmed name, so "  Phone " is created as "Phone".
         */
        private fun submitNewField(it: MaterialDialog) {
            fields.viewModel.createField(
                CreateManagedCustomFieldInput(it.getInputField().text.toString().trim()),
            )
        }

        private fun validateRenameName(dialog: MaterialDialog, text: CharSequence) {
            dialog.getInputField().apply {
                val isBlank = text.toString().trim().isBlank()

                error = if (isBlank) fields.resources.getString(R.string.empty_custom_field_name) else null
                dialog.setActionButtonEnabled(WhichButton.POSITIVE, !isBlank)
            }
        }

        private fun submitRename(field: ManagedCustomField, it: MaterialDialog) {
            val value = it.getInputField().text.toString().trim()
            // Compares after trimming, so " Name " against an existing "Name" sends no request.
            if (value != field.name) {
                fields.viewModel.modifyField(
                    ModifyManagedCustomFieldInput(field.id, value),
                )
            }
        }

    }
}
