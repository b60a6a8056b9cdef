/*
 * Shows a local PDF, whose path and title come from the fragment arguments, in a toolbar screen
 * that has a share action. onCreate reads the arguments and turns the file into a content URI
 * through SpruceFileProvider. onViewCreated sets up the toolbar and loads the file into the
 * PDFView. onPrepareOptionsMenu hides the share item when no URI could be built, and choosing the
 * item sends the URI out through a system chooser.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.ahmer.pdfviewer.PDFView;
import com.ahmer.pdfviewer.scroll.DefaultScrollHandle;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.SpruceFileProvider;

import java.io.File;

public class PDFFragment extends BaseFragment {

    /**
     * Content URI for pdfFile, built once in onCreate and used as the share stream; when it is
     * null the share menu item is hidden.
     */
    private Uri shareUri;
    private File pdfFile;
    private String title;

    /**
     * Builds an ACTION_SEND intent with the PDF MIME type, the title and the content URI as the
     * stream. FLAG_GRANT_READ_URI_PERMISSION lets the chosen receiving app read that URI, and the
     * chooser is titled with R.string.share.
     */
    private void sharePdf() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");
        shareIntent.putExtra(Intent.EXTRA_TITLE, title);
        shareIntent.putExtra(Intent.EXTRA_EMAIL, "");
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String filePath = getArguments().getString("file_path");

        // Without a path there is nothing to display, so the hosting activity is finished and the
        // return skips the title, file and URI setup.
        if (filePath == null) {
            getActivity().finish();
            return;
        }

        title = getArguments().getString("title");

        pdfFile = new File(filePath);

        // A null or empty title falls back to "file" as the name handed to the provider; for
        // example a missing "title" argument gives "file", while "Lab results" is passed as is.
        String genericFileTitle = TextUtils.isEmpty(title) ? "file" : title;
        shareUri = SpruceFileProvider.getFileUri(getContext(), SpruceFileProvider.AUTHORITY, pdfFile, genericFileTitle);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.share, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pdf, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_item_share) {
            return super.onOptionsItemSelected(item);
        }

        sharePdf();
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // if there is no uri do not allow the sharing of the file
        if (shareUri == null) {
            menu.findItem(R.id.menu_item_share).setVisible(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(title);

        PDFView pdfView = view.findViewById(R.id.pdfView);

        // Loads the file with vertical swipe scrolling, double-tap zoom, page 0 as the first page
        // shown, annotations rendered, no password and a draggable scroll handle.
        pdfView.fromFile(pdfFile)
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubleTap(true)
            .defaultPage(0)
            .enableAnnotationRendering(true)
            .password(null)
            .scrollHandle(new DefaultScrollHandle(getContext()))
            .load();
        // Without this call the menu callbacks above, which inflate the share item and hide it,
        // are not invoked.
        setHasOptionsMenu(true);

    }
}
