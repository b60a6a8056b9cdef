/*
 * Shows a thread's tags as a sorted list and lets the user search by a tag, remove a tag, or open
 * the add-tag screen. onCreate starts loading the thread by id before any view exists, so the
 * loading toggles and bindTags all check the binding first. The loaded tags are bound either when
 * the response arrives or in onViewCreated, whichever comes last. TagAdapter holds the displayed
 * list and sends removals through the update API; each TagViewHolder calls back into it. Tag lists
 * reach the adapter from the initial load, from a removal response, and from ThreadUpdatedEvent
 * posts received while the fragment is resumed.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.core.events.RefreshEvent;
import com.zalrelin.messenger.core.events.ThreadUpdatedEvent;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.UpdateThreadInput;
import com.zalrelin.messenger.communication.network.responses.ThreadPayload;
import com.zalrelin.messenger.communication.network.responses.UpdateThreadPayload;
import com.zalrelin.messenger.databinding.ConversationTagsBinding;
import com.zalrelin.messenger.databinding.TagItemBinding;
import com.zalrelin.messenger.threads.ThreadsFragment;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.DimensionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConversationTagsFragment extends NetworkFragment {
   /**
    * Null until onCreateView; each method that can run earlier checks it before touching views.
    */
   private ConversationTagsBinding binding;
   private String threadId;
   /**
    * Thread returned by loadThread; bindTags reads its tags, so they survive until a view exists
    * to show them.
    */
   private com.zalrelin.messenger.communication.network.responses.Thread thread;
   private TagAdapter tagAdapter;
   /**
    * Modal spinner for tag removals; created in onAttach and set to null in onDetach, so removeTag
    * relies on the fragment being attached.
    */
   private ModalProgress.Helper progress;

   /**
    * Needs both the view and the loaded thread. It is called from the load callback and from
    * onViewCreated, so the tags appear whichever of the two happens last.
    */
   private void bindTags() {
      if (this.binding != null && this.thread != null) {
         this.tagAdapter.setTags(this.thread.getTags());
      }

   }

   /**
    * Both the failure and the response paths switch back to the list before reporting, so an error
    * does not leave the loading view showing.
    */
   private void loadThread() {
      this.showLoading();
      this.trackRequest(Api.getService().threadForTags(this.threadId), new Callback<ThreadPayload>() {
         public void onFailure(Call<ThreadPayload> call, Throwable throwable) {
            ConversationTagsFragment.this.showTagList();
            BaymaxUtils.showThrowable(ConversationTagsFragment.this, throwable);
         }

         public void onResponse(Call<ThreadPayload> call, Response<ThreadPayload> response) {
            ConversationTagsFragment.this.showTagList();
            if (ResponseUtils.isResponseSuccessful(response)) {
               // Kept on the field and not only in the adapter, so a view created after this
               // response can still bind the tags.
               ConversationTagsFragment.this.thread = ((ThreadPayload)response.body()).data.thread;
               ConversationTagsFragment.this.bindTags();
            } else {
               BaymaxUtils.showError(ConversationTagsFragment.this, ResponseUtils.getError(response));
            }

         }
      });
   }

   /**
    * When reached from onCreate the view does not exist yet, so this does nothing.
    */
   private void showLoading() {
      ConversationTagsBinding currentBinding = this.binding;
      if (currentBinding != null) {
         // 8 is View.GONE and 0 is View.VISIBLE; content and loading are always swapped as a pair.
         DimensionUtils.setVisibilityIfChanged(currentBinding.content, 8);
         DimensionUtils.setVisibilityIfChanged(this.binding.loading, 0);
      }

   }

   private void showTagList() {
      ConversationTagsBinding currentBinding = this.binding;
      if (currentBinding != null) {
         DimensionUtils.setVisibilityIfChanged(currentBinding.content, 0);
         DimensionUtils.setVisibilityIfChanged(this.binding.loading, 8);
      }

   }

   public void onAttach(Context context) {
      super.onAttach(context);
      this.progress = new ModalProgress.Helper(this.getActivity());
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.tagAdapter = new TagAdapter(LayoutInflater.from(this.getContext()));
      // With stable ids off, the hash-based values from getItemId are not used to track rows.
      this.tagAdapter.setHasStableIds(false);
      // The caller must pass the thread id under "threadId"; the load starts here, before
      // onCreateView.
      this.threadId = this.getArguments().getString("threadId");
      this.loadThread();
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = ConversationTagsBinding.inflate(inflater, container, false);
      return this.binding.getRoot();
   }

   public void onDetach() {
      this.progress = null;
      super.onDetach();
   }

   public void onPause() {
      EventBus.unregister(this);
      super.onPause();
   }

   public void onResume() {
      super.onResume();
      // Events are received only between onResume and onPause, when the subscriber is registered.
      EventBus.register(this);
   }

   /**
    * Ignores updates for other threads by comparing ids with TextUtils.equals, which also treats
    * two nulls as equal. Only the adapter is refreshed; the thread field keeps the tags from
    * loadThread. This subscriber also receives the event that removeTag posts for this same
    * thread.
    */
   @Subscribe(
      sticky = true,
      threadMode = ThreadMode.MAIN
   )
   public void onThreadTagsUpdatedEvent(ThreadUpdatedEvent event) {
      if (TextUtils.equals(event.thread.getId(), this.threadId)) {
         this.tagAdapter.setTags(event.thread.getTags());
      }

   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.setSupportActionBar((Toolbar)this.binding.toolbar.getRoot());
      this.setDisplayHomeAsUpEnabled(true);
      this.setActionBarTitle(this.getString(R.string.tags));
      this.binding.addTagButton.setOnClickListener(new OnClickListener() {
         public void onClick(View clickedView) {
            ConversationTagsFragment fragment = ConversationTagsFragment.this;
            fragment.startActivity(IntentFactory.createAddTagIntent(fragment.getContext(), ConversationTagsFragment.this.threadId));
         }
      });
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
      this.binding.tagList.setLayoutManager(layoutManager);
      // The divider follows the layout manager's orientation, which is vertical by default.
      DividerItemDecoration divider = new DividerItemDecoration(this.getContext(), layoutManager.getOrientation());
      divider.setDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.simple_list_divider));
      this.binding.tagList.addItemDecoration(divider);
      this.binding.tagList.setAdapter(this.tagAdapter);
      // Covers a load that finished before the view was created.
      this.bindTags();
   }

   /**
    * Owns the displayed tag list and performs removals; holders reach the fragment's state only
    * through it.
    */
   private class TagAdapter extends RecyclerView.Adapter<ConversationTagsFragment.TagViewHolder> {
      private final LayoutInflater inflater;
      /**
       * Starts empty, so getItemCount is 0 until the first setTags.
       */
      private List<String> tags = new ArrayList();

      private TagAdapter(LayoutInflater inflater) {
         this.inflater = inflater;
      }

      public String getTag(int position) {
         return (String)this.tags.get(position);
      }

      public int getItemCount() {
         return this.tags.size();
      }

      public long getItemId(int position) {
         return (long)((String)this.tags.get(position)).hashCode();
      }

      public void onBindViewHolder(ConversationTagsFragment.TagViewHolder holder, int position) {
         holder.bindTag((String)this.tags.get(position));
      }

      public ConversationTagsFragment.TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // Each holder gets a visible menu button (showMenu is true) and a reference to the
         // fragment's adapter.
         return new TagViewHolder(TagItemBinding.inflate(this.inflater, parent, false), ConversationTagsFragment.this.tagAdapter, true);
      }

      /**
       * Sends an update that removes one tag. While it runs, the modal progress blocks the screen,
       * and the list is not changed until the response arrives.
       */
      void removeTag(final String tag) {
         ConversationTagsFragment.this.progress.show();
         // Only this one tag goes in removeTags; removing "urgent" sends ["urgent"].
         UpdateThreadInput input = (new UpdateThreadInput.UpdateThreadInputBuilder()).setThreadID(ConversationTagsFragment.this.threadId).setRemoveTags(new ArrayList<String>() {
            {
               this.add(tag);
            }
         }).createUpdateThreadInput();
         Call updateCall = Api.getService().updateThreadTags(input);
         ConversationTagsFragment.this.trackRequest(updateCall, new Callback<UpdateThreadPayload>() {
            public void onFailure(Call<UpdateThreadPayload> call, Throwable throwable) {
               ConversationTagsFragment.this.progress.hide();
               BaymaxUtils.showThrowable(ConversationTagsFragment.this, throwable);
            }

            public void onResponse(Call<UpdateThreadPayload> call, Response<UpdateThreadPayload> response) {
               ConversationTagsFragment.this.progress.hide();
               if (ResponseUtils.isResponseSuccessful(response)) {
                  // The tag list returned by the server replaces the local one, rather than the
                  // tag being deleted locally.
                  TagAdapter.this.setTags(((UpdateThreadPayload)response.body()).data.updateThread.thread.getTags());
                  EventBus.post(new ThreadUpdatedEvent(((UpdateThreadPayload)response.body()).data.updateThread.thread));
                  // Asks ThreadsFragment, named by its class name, to refresh.
                  EventBus.post(new RefreshEvent(ThreadsFragment.class.getName()));
               } else {
                  BaymaxUtils.showError(ConversationTagsFragment.this, ResponseUtils.getError(response));
               }

            }
         });
      }

      /**
       * Null becomes an empty list, so the adapter never holds null. The stored list is sorted in
       * place and the whole list is redrawn.
       */
      public void setTags(List<String> newTags) {
         if (newTags == null) {
            this.tags = new ArrayList();
         } else {
            this.tags = newTags;
         }

         // Natural String order is case-sensitive: ["beta", "Zeta", "alpha"] becomes ["Zeta",
         // "alpha", "beta"].
         Collections.sort(this.tags);
         this.notifyDataSetChanged();
      }
   }

   private static class TagViewHolder extends RecyclerView.ViewHolder {
      private final ConversationTagsFragment.TagAdapter adapter;
      private final TagItemBinding binding;
      /**
       * Opens a popup with the conversation_tag menu; only the remove item is handled, and any
       * other item returns false.
       */
      private final OnClickListener menuListener = new OnClickListener() {
         public void onClick(final View anchor) {
            final PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
            popupMenu.getMenuInflater().inflate(R.menu.conversation_tag, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
               public boolean onMenuItemClick(MenuItem item) {
                  if (item.getItemId() != R.id.remove) {
                     return false;
                  } else {
                     // Reads the tag from the anchor view's tag, which bindTag sets, so the
                     // removal targets the tag bound to that row when the menu was opened.
                     TagViewHolder.this.adapter.removeTag((String)anchor.getTag());
                     return true;
                  }
               }
            });
            popupMenu.show();
         }
      };

      public TagViewHolder(TagItemBinding itemBinding, final ConversationTagsFragment.TagAdapter tagAdapter, boolean showMenu) {
         super(itemBinding.getRoot());
         this.binding = itemBinding;
         this.adapter = tagAdapter;
         // 0 is View.VISIBLE and 8 is View.GONE.
         itemBinding.menuButton.setVisibility(showMenu ? 0 : 8);
         itemBinding.menuButton.setOnClickListener(this.menuListener);
         itemBinding.getRoot().setOnClickListener(new OnClickListener() {
            public void onClick(View clickedView) {
               // -1 is RecyclerView.NO_POSITION, returned when the holder has no current adapter
               // position; such clicks are ignored.
               int position = TagViewHolder.this.getAdapterPosition();
               if (position != -1 && BaymaxUtils.isClickAllowed()) {
                  String tag = tagAdapter.getTag(position);
                  Context context = clickedView.getContext();
                  // The search query is the tag with a "tag:" prefix; for tag "urgent" it is
                  // "tag:urgent".
                  context.startActivity(IntentFactory.createSearchIntent(context, "tag:" + tag));
               }

            }
         });
      }

      /**
       * Stores the tag on the menu button as well as in the layout, so the popup can tell which
       * tag to remove.
       */
      public void bindTag(String tag) {
         this.binding.setName(tag);
         this.binding.menuButton.setTag(tag);
         this.binding.executePendingBindings();
      }
   }
}
