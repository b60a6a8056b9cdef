/*
 * Shows a full-screen bottom sheet listing preset login accounts, each as an email;password line
 * tagged Provider or Patient. onCreateContentView collects entries into a HashSet, copies them
 * into a list for DebugLoginAdapter, and binds that adapter to the RecyclerView. Tapping a row
 * passes the entry's email and password to the parent fragment if it implements
 * DebugLoginListener, then hides the sheet. If the parent does not implement the listener, the tap
 * does nothing and the sheet stays open.
 */
package com.zalrelin.messenger.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.fragments.FullScreenBottomSheet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DebugLoginList extends FullScreenBottomSheet {

    /**
     * Immutable account record; type 0 is shown as Provider and any other value as Patient. equals
     * and hashCode cover all three fields, so the set drops only exact duplicates.
     */
    private static class DebugLoginEntry {
        final int type;

        private DebugLoginEntry(int type, String email, String password) {
            this.type = type;
            this.email = email;
            this.password = password;
        }

        final String email;
        final String password;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            DebugLoginEntry debugLoginEntry = (DebugLoginEntry) obj;
            if (this.type != debugLoginEntry.type) {
                return false;
            }
            String str = this.email;
            // Null-safe email check: two nulls match, while a null and a non-null do not.
            if (str == null ? debugLoginEntry.email != null : !str.equals(debugLoginEntry.email)) {
                return false;
            }
            String str2 = this.password;
            String str3 = debugLoginEntry.password;
            // Passwords use the same rule: equal when both are null or both are equal strings.
            if (str2 != null) {
                return str2.equals(str3);
            }
            if (str3 == null) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Combines fields with multiplier 31, and a null field adds 0. Example: type 1 with
            // both fields null gives (1*31+0)*31+0 = 961.
            int i10 = this.type * 31;
            String str = this.email;
            int hashCode = (i10 + (str != null ? str.hashCode() : 0)) * 31;
            String str2 = this.password;
            return hashCode + (str2 != null ? str2.hashCode() : 0);
        }
    }

    public interface DebugLoginListener {
        void onLoginSelected(String email, String password);
    }

    private class DebugLoginAdapter extends RecyclerView.Adapter<DebugLoginAdapter.DebugLoginViewHolder> {
        /**
         * Supplied at construction; getItemCount treats a null list as empty.
         */
        private List<DebugLoginEntry> items;

        class DebugLoginViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView emailPasswordView;
            TextView typeView;

            public DebugLoginViewHolder(View view) {
                super(view);
                view.setOnClickListener(this);
                this.emailPasswordView = (TextView) view.findViewById(R.id.emailPassword);
                this.typeView = (TextView) view.findViewById(R.id.type);
            }

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // -1 is RecyclerView's NO_POSITION, returned while the row is being removed or
                // laid out, so such clicks are ignored.
                int adapterPosition = getAdapterPosition();
                if (adapterPosition == -1 || !(DebugLoginList.this.getParentFragment() instanceof DebugLoginListener)) {
                    return;
                }
                DebugLoginEntry debugLoginEntry = DebugLoginAdapter.this.items.get(adapterPosition);
                ((DebugLoginListener) DebugLoginList.this.getParentFragment()).onLoginSelected(debugLoginEntry.email, debugLoginEntry.password);
                // The sheet is hidden only after the listener has received the credentials.
                DebugLoginList.this.hideSheet();
            }
        }

        public DebugLoginAdapter(List<DebugLoginEntry> list) {
            this.items = list;
        }

        @Override
        public void onBindViewHolder(DebugLoginViewHolder debugLoginViewHolder, int position) {
            DebugLoginEntry debugLoginEntry = this.items.get(position);
            // Email and password are shown together, joined by a semicolon.
            debugLoginViewHolder.emailPasswordView.setText(debugLoginEntry.email + ";" + debugLoginEntry.password);
            debugLoginViewHolder.typeView.setText(debugLoginEntry.type == 0 ? "Provider" : "Patient");
        }

        @Override
        public DebugLoginViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            return new DebugLoginViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_debug_login, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            List<DebugLoginEntry> list = this.items;
            if (list == null) {
                return 0;
            }
            return list.size();
        }
    }

    public static void addAccount(int type, String email, String password) {
    }

    /**
     * Returns a new, empty set on each call.
     */
    public static HashSet<DebugLoginEntry> createAccountSet() {
        return new HashSet<>();
    }

    @Override // com.zalrelin.messenger.ui.fragments.FullScreenBottomSheet
    protected View onCreateContentView() {
        // Inflated with a null parent and attachToRoot false; the view is returned to
        // FullScreenBottomSheet.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_debug_login_list, (ViewGroup) null, false);
        // A HashSet drops entries that are equal and iterates in hash order, so rows need not
        // follow the order of the add calls.
        HashSet accounts = createAccountSet();
        accounts.add(new DebugLoginEntry(0, "provider1@demo.example", "PASSWORD_PLACEHOLDER"));
        accounts.add(new DebugLoginEntry(1, "patient1@demo.example", "PASSWORD_PLACEHOLDER"));
        accounts.add(new DebugLoginEntry(0, "provider2@demo.example", "PASSWORD_PLACEHOLDER"));
        accounts.add(new DebugLoginEntry(0, "provider3@demo.example", "PASSWORD_PLACEHOLDER"));
        accounts.add(new DebugLoginEntry(1, "patient2@demo.example", "PASSWORD_PLACEHOLDER"));
        accounts.add(new DebugLoginEntry(1, "patient3@demo.example", "PASSWORD_PLACEHOLDER"));
        accounts.add(new DebugLoginEntry(0, "provider4@demo.example", "PASSWORD_PLACEHOLDER"));
        accounts.add(new DebugLoginEntry(1, "patient4@demo.example", "PASSWORD_PLACEHOLDER"));
        accounts.add(new DebugLoginEntry(1, "patient5@demo.example", "PASSWORD_PLACEHOLDER"));
        // The set is copied into an ArrayList so the adapter can look up rows by position.
        DebugLoginAdapter debugLoginAdapter = new DebugLoginAdapter(new ArrayList(accounts));
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.item_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(debugLoginAdapter);
        return inflate;
    }
}
