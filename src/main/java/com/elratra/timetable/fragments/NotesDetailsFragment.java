/*
 * Shows one note's title, description, creation date and up to six attached document rows, loading
 * them from the server when online and from a Room cache when offline. onCreateView binds the
 * views and reads the notes_id argument. Online, it calls NotesDetailsPost, whose Volley callback
 * fills the views, stores the raw response JSON in the cache and binds the download buttons.
 * Offline, it parses the cached JSON inline with the same keys. Each download button checks the
 * write permission through mayWriteDownloads, skips files already under Downloads/Time
 * Table/Notes, locks the orientation and queues the file with DownloadManager; onDestroyView
 * restores the orientation and closes the database. The delete action calls deleteNotes, and the
 * share action opens FriendsFragment with the same id.
 */
package com.elratra.timetable.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.Room;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.NotePojo;
import com.elratra.timetable.objects.NotesDetailsPojo;
import com.elratra.timetable.others.Config;
import com.elratra.timetable.others.Utilities;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state here belongs to one view. Views are bound in onCreateView, the Room handle is opened
 * there and closed in onDestroyView, and notesID is read by both network calls, the delete
 * confirmation and the share action. Download listeners are closures created while a response is
 * rendered, so they exist only after the details have loaded.
 */
public class NotesDetailsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request code given to ActivityCompat.requestPermissions in requestAppPermissions when it
     * asks for the read and write storage permissions together. Results for this request reach the
     * activity's permission callback under this code.
     */
    private static final int REQUEST_WRITE_STORAGE_REQUEST_CODE = 0;
    private Context mContext;
    private Activity mActivity;
    private CoordinatorLayout mCLayout;
    private ImageView mImageView, mImageViewInternal;
    private Button mButtonDo;
    private ProgressDialog mProgressDialog;
    private AsyncTask mMyTask;
    private String mParam1;
    private String mParam2;
    TextView emptytxt;
    String comeFrom = null;
    LinearLayout firstLayout;
    AppDatabase database;

    /**
     * Orientation the activity requested when this view was created. A download click switches the
     * activity to a sensor-locked portrait or landscape, and onDestroyView puts this saved value
     * back, so the lock lasts only while this screen's view exists.
     */
    private int originalOrientation;
    CardView notescard;
    Dialog dialog;
    AVLoadingIndicatorView avi;
    ImageView delete_notes, download, download_secand, download_third, download_forth, download_fivth, download_sixth;
    private OnFragmentInteractionListener mListener;
    DownloadManager manager;
    /**
     * Id of the displayed note, read from the int argument notes_id. A value of 0 is the default
     * when that argument is absent, and with 0 onCreateView loads nothing. The delete URL and the
     * share bundle still use whatever value this field holds.
     */
    int notesID = 0;
    Activity thisActivity;
    TextView content, assignmentnotes, date, downloadnotes, downloadnotes_secand, downloadnotes_third,
            downloadnotes_forth, downloadnotes_fivth, downloadnotes_sixth;
    LinearLayout secand_notes, third_notes, forth_notes, fivth_notes, sixth_notes, secandLayout, thirdLayout, fourthLayout, fifthLayout, sixthLayout;
    ImageView share_notes, notes_image;

    /**
     * Calling setHasOptionsMenu in the constructor is what makes the framework call
     * onCreateOptionsMenu and onPrepareOptionsMenu for this fragment, which is how the shared
     * toolbar menu gets its items hidden on this screen.
     */
    public NotesDetailsFragment() {
        setHasOptionsMenu(true);
    }

    /**
     * Puts the two strings under param1 and param2, which onCreate copies into mParam1 and
     * mParam2. The details loading in onCreateView reads its id from a separate int argument,
     * notes_id, which callers put into the same arguments bundle.
     */
    public static NotesDetailsFragment newInstance(String param1, String param2) {
        NotesDetailsFragment fragment = new NotesDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be absent, for example when the fragment is created with the bare
        // constructor; then both strings stay null and nothing else here reads them.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_notes_details, container, false);

        // Kept in a field because the offline-or-online decision below needs a non-null activity
        // as the context for Utilities.haveInternet.
        thisActivity = getActivity();
        // Read before any download click can change it, so onDestroyView restores the orientation
        // the activity had when this screen opened rather than a locked one.
        originalOrientation = thisActivity.getRequestedOrientation();

        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        emptytxt = mView.findViewById(R.id.emptyTxt);
        notescard = mView.findViewById(R.id.notescard);
        // The empty text starts hidden and is shown only on the offline path when no cached
        // details exist for this id. Every other outcome leaves it gone.
        emptytxt.setVisibility(View.GONE);

        ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentManager = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new NotesTabFragment();
                fragmentManager.replace(R.id.main_container, fragment);
                fragmentManager.commit();
            }
        });
        // A fresh database handle is opened for every view creation and closed in onDestroyView.
        // Main-thread queries are allowed because DAO calls run directly in onCreateView and
        // inside Volley response callbacks, which Volley delivers on the main thread.
        database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable")
                .allowMainThreadQueries()
                .build();

        content = mView.findViewById(R.id.content);
        download = mView.findViewById(R.id.download);
        // Asks for the storage permissions as soon as the view is built, so that by the time a
        // download icon is tapped they are usually granted. mayWriteDownloads asks again at click
        // time if the write permission is still missing.
        requestAppPermissions();
        download_secand = mView.findViewById(R.id.download_secand);
        download_third = mView.findViewById(R.id.download_third);
        download_forth = mView.findViewById(R.id.download_forth);
        download_fivth = mView.findViewById(R.id.download_fivth);
        download_sixth = mView.findViewById(R.id.download_sixth);
        delete_notes = mView.findViewById(R.id.share_delete);
        assignmentnotes = mView.findViewById(R.id.assignmentnotes);
        date = mView.findViewById(R.id.date);
        downloadnotes = mView.findViewById(R.id.downloadnotes);
        downloadnotes_secand = mView.findViewById(R.id.downloadnotes_secand);
        downloadnotes_third = mView.findViewById(R.id.downloadnotes_third);
        downloadnotes_forth = mView.findViewById(R.id.downloadnotes_forth);
        downloadnotes_fivth = mView.findViewById(R.id.downloadnotes_fivth);
        downloadnotes_sixth = mView.findViewById(R.id.downloadnotes_sixth);
        firstLayout = mView.findViewById(R.id.first_layout);
        secand_notes = mView.findViewById(R.id.secand_notes);
        third_notes = mView.findViewById(R.id.third_notes);
        forth_notes = mView.findViewById(R.id.forth_notes);
        fivth_notes = mView.findViewById(R.id.fivth_notes);
        sixth_notes = mView.findViewById(R.id.sixth_notes);
        share_notes = mView.findViewById(R.id.share_notes);
        // The font is loaded from assets once and applied to the body, title, date and first
        // document label. The labels for documents two to six keep the font from the layout.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
        content.setTypeface(font);

        content.setText("Swami Vivekananda ji’s original name was Narendranath. He was born on 12th January, 1863 at Kolkata . Right from childhood, two aspects of his behavior could clearly be noticed.");
        assignmentnotes.setTypeface(font);
        date.setTypeface(font);
        downloadnotes.setTypeface(font);
        notes_image = mView.findViewById(R.id.notes_image);
        getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        // Delete first asks for confirmation in a custom dialog. The Dialog built here is a local
        // variable that shadows the dialog field, so the dismiss logic in the network callbacks,
        // which checks the field, never touches this confirmation dialog.
        delete_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.delete_dialog_box);
                Window window = dialog.getWindow();
                // The window size is set after setContentView so that it applies to the inflated
                // layout. Full width with wrap-content height lets the card span the screen, and
                // the transparent background set below lets the layout's own shape show instead of
                // the default dialog frame.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                final TextView centerTxt = dialog.findViewById(R.id.centertext);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                final Button cancel_btn = dialog.findViewById(R.id.cancel_btn);
                final Button exit_btn = dialog.findViewById(R.id.exit_btn);
                centerTxt.setText("Are you sure do you want delete this notes?");
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                });
                // Confirming closes the dialog first, then requires a connection. With one,
                // deleteNotes receives Config.URL followed by /delete_notes/ and the id; for id 42
                // the path ends in /delete_notes/42. Without a connection, only a toast appears
                // and neither the server nor the local database is changed.
                exit_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                        if (Utilities.haveInternet(getActivity())) {
                            deleteNotes(Config.URL + "/delete_notes/" + notesID);
                        } else {
                            Toast.makeText(getContext(), "Check your Internet Connections ", Toast.LENGTH_LONG).show();
                        }

                    }
                });
                dialog.show();
            }
        });


        // Loading happens only when arguments exist and notes_id is non-zero. Online, the data is
        // fetched from the server. Offline, the JSON string that NotesDetailsPost cached for this
        // id is rendered with the same keys, so both paths depend on one response layout: code,
        // and data holding title, description, created_date and documents.
        if (getArguments() != null) {
            notesID = getArguments().getInt("notes_id", 0);
            Log.d(VolleyLog.TAG, " Notes_ID" + notesID);
            if (notesID != 0) {
                if (Utilities.haveInternet(thisActivity)) {
                    // The id travels as the notes_id query parameter; for id 42 the request goes
                    // to Config.URL followed by /getnotesdetail?notes_id=42.
                    String notesURL = Config.URL + "/getnotesdetail?notes_id=" + notesID;
                    NotesDetailsPost(notesURL);
                } else {

                    Log.d(VolleyLog.TAG, " No Internet Connections");

                    // Offline: show the notes details cached in the database
                    NotesDetailsPojo notesDetails = database.getNotesDao().getNotesDetails(notesID);

                    // A null row means the details of this note were never fetched online on this
                    // device. The else branch at the end handles that case by hiding the card and
                    // showing the empty text.
                    if (notesDetails != null) {

                        Log.d(VolleyLog.TAG, "getSettingValues" + notesDetails.getNotesDetails_values());

                        try {
                            // The cached value is the whole response body saved as obj.toString(),
                            // so it parses back into the same code and data structure the server
                            // sent. A malformed string throws JSONException, which is caught
                            // below, and the views keep their layout state.
                            JSONObject notes = new JSONObject(notesDetails.getNotesDetails_values());
                            JSONObject response = new JSONObject(notes.toString());


                            // Only a cached code of 200 shows the card and fills it. Any other
                            // code leaves the card at its layout visibility with nothing filled
                            // in, and the empty text stays hidden.
                            if (response.getInt("code") == 200) {
                                notescard.setVisibility(View.VISIBLE);
                                Log.d("code 200", "success");
                                JSONObject Data = response.getJSONObject("data");
                                Log.d("code 200", "success " + response.getJSONObject("data"));

                                {

                                    assignmentnotes.setText(Data.getString("title") + "");
                                    content.setText(Data.getString("description") + "");
                                    // created_date must match yyyy-MM-dd HH:mm:ss and is shown as
                                    // a two-digit day, an abbreviated month and the year.
                                    // Locale.US keeps the month abbreviation in English whatever
                                    // the device language is. A value that does not match throws
                                    // ParseException, which skips everything after this point,
                                    // including all document rows.
                                    String timeZone = Data.getString("created_date");

                                    SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                                    SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
                                    String b = "" + targetFormat.format(originalFormat.parse(timeZone));
                                    date.setText(b + "");
                                    // documents is an array of URL strings, one per attached file.
                                    // A missing key throws JSONException, so title, description
                                    // and date are already shown but no document row is bound.
                                    JSONArray JSONOBJ = Data.getJSONArray("documents");

                                    Log.d("Length", "Array size" + Data.length());
                                    Log.d("JSONOBJ.length", "" + JSONOBJ.length());

                                    // Extra rows are revealed cumulatively according to the array
                                    // length. With 4 documents the second, third and fourth rows
                                    // become visible, while the fifth and sixth keep their layout
                                    // visibility. Lengths of 0, 1 or more than 6 match none of
                                    // these checks, and the first row is never changed here.
                                    if (JSONOBJ.length() == 2) {
                                        secand_notes.setVisibility(View.VISIBLE);
                                    }
                                    if (JSONOBJ.length() == 3) {
                                        third_notes.setVisibility(View.VISIBLE);
                                        secand_notes.setVisibility(View.VISIBLE);
                                    }
                                    if (JSONOBJ.length() == 4) {
                                        forth_notes.setVisibility(View.VISIBLE);
                                        third_notes.setVisibility(View.VISIBLE);
                                        secand_notes.setVisibility(View.VISIBLE);

                                    }
                                    if (JSONOBJ.length() == 5) {
                                        fivth_notes.setVisibility(View.VISIBLE);
                                        forth_notes.setVisibility(View.VISIBLE);
                                        third_notes.setVisibility(View.VISIBLE);
                                        secand_notes.setVisibility(View.VISIBLE);

                                    }
                                    if (JSONOBJ.length() == 6) {
                                        sixth_notes.setVisibility(View.VISIBLE);
                                        fivth_notes.setVisibility(View.VISIBLE);
                                        forth_notes.setVisibility(View.VISIBLE);
                                        third_notes.setVisibility(View.VISIBLE);
                                        secand_notes.setVisibility(View.VISIBLE);


                                    }

                                    // Each index from 0 to 5 binds one row: its label receives the
                                    // file name, and its download icon receives a listener that
                                    // captures that entry's URL. The body is keyed on x, so
                                    // entries past index 5 pass through the loop but bind nothing.
                                    if (JSONOBJ.length() != 0) {
                                        for (int x = 0; x < JSONOBJ.length(); x++) {
                                            if (x == 0) {

                                                // Index 0 fills the first row, whose widgets are the
                                                // download icon and the downloadnotes label.
                                                final String arrays = JSONOBJ.getString(0);

                                                Log.d(VolleyLog.TAG, " Document Images " + arrays);
                                                final String ImageUrl1 = arrays;
                                                // The file name is everything after the last slash.
                                                // Without a slash, lastIndexOf returns -1, so the
                                                // whole string is used. For a URL ending in
                                                // /notes/Unit 1.PDF, the label reads Unit 1.PDF with
                                                // its original case.
                                                final String filename = ImageUrl1.substring(ImageUrl1.lastIndexOf("/") + 1);
                                                Log.d(VolleyLog.TAG, "" + filename);

                                                if (filename == null) {
                                                    firstLayout.setVisibility(View.GONE);
                                                }

                                                downloadnotes.setText("" + filename);
                                                // The listener captures ImageUrl1, which is a final
                                                // local declared inside this iteration's block, so
                                                // each row keeps its own URL even though every block
                                                // uses the same variable names.
                                                download.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // Returns before any toast or request when the write
                                                        // permission is still needed; in that case
                                                        // mayWriteDownloads has already asked for it again,
                                                        // and the user has to tap once more after granting
                                                        // it.
                                                        if (!mayWriteDownloads()) {
                                                            return;
                                                        }
                                                        Toast.makeText(getContext(), "Downloading.....", Toast.LENGTH_LONG).show();

                                                        String url = ImageUrl1;

                                                        // The saved name is lowercased, so Unit 1.PDF is
                                                        // looked for and stored as unit 1.pdf. The exists
                                                        // check below and the DownloadManager destination
                                                        // further down both use this same lowercased name,
                                                        // which keeps them pointing at one file.
                                                        String filename = url.substring(url.lastIndexOf('/') + 1).toLowerCase();

                                                        // Resolves to the public Downloads directory plus
                                                        // Time Table/Notes/ and the lowercased name. This is
                                                        // the path DownloadManager writes to below.
                                                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + filename);

                                                        // A file that is already present is only reported
                                                        // with its full path. Tapping again after a finished
                                                        // download therefore does not queue a second copy
                                                        // under a renamed file.
                                                        if (file.exists()) {
                                                            Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + file, Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            {


                                                                File myNewFolder = new File("/Time Table/Notes/");
                                                                final boolean isCreate = myNewFolder.mkdirs();
                                                                // Only spaces are percent-encoded before parsing; a
                                                                // URL ending in /notes/Unit 1.PDF becomes
                                                                // /notes/Unit%201.PDF. Other characters pass through
                                                                // unchanged. The destination name was derived
                                                                // earlier from the unencoded URL, so it keeps its
                                                                // space.
                                                                url = url.replaceAll(" ", "%20");
                                                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                                                                // The title and description appear in the system
                                                                // download notification, not in this app's UI.
                                                                request.setTitle("" + getResources().getString(R.string.app_name));
                                                                request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                                // Connectivity is checked again at click time
                                                                // because it may have changed since the details were
                                                                // loaded. When offline, no request is queued and the
                                                                // orientation is left as it was.
                                                                if (Utilities.haveInternet(getActivity())) {

                                                                    // The activity is locked to its current orientation,
                                                                    // with sensor flipping still allowed, at the moment
                                                                    // the download is queued, until this screen's view
                                                                    // is destroyed.
                                                                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                                                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                                    } else {
                                                                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                                    }

                                                                    // Runs on API 11 and later. With this setting the
                                                                    // notification is visible while the file downloads
                                                                    // and stays after it completes, so the user can open
                                                                    // the file from there.
                                                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                                    }
                                                                    // The destination repeats the relative path used by
                                                                    // the exists check, so a completed download is found
                                                                    // by that check on the next tap.
                                                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + filename);

                                                                    // Allows both Wi-Fi and mobile data, so the download
                                                                    // is not held back when only a mobile connection is
                                                                    // available.
                                                                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

                                                                    manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                                    // enqueue returns the id of the queued download.
                                                                    // Every row writes into the same field, so it holds
                                                                    // only the id of the most recent download started
                                                                    // from this screen.
                                                                    mydownloadreferce = manager.enqueue(request);

                                                                } else {
                                                                    Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                                }

                                                            }
                                                        }
                                                    }
                                                });
                                            }
                                            // Index 1 binds the second row through download_secand
                                            // and downloadnotes_secand. Its click handler repeats
                                            // the first row's sequence of permission check, exists
                                            // check and enqueue with this entry's URL.
                                            if (x == 1) {
                                                final String arrays = JSONOBJ.getString(1);

                                                Log.d(VolleyLog.TAG, " Document Images " + arrays);
                                                final String ImageUrl1 = arrays;
                                                final String filename = ImageUrl1.substring(ImageUrl1.lastIndexOf("/") + 1);
                                                Log.d(VolleyLog.TAG, "" + filename);

                                                if (filename == null) {
                                                    secand_notes.setVisibility(View.GONE);
                                                }

                                                downloadnotes_secand.setText("" + filename);
                                                download_secand.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (!mayWriteDownloads()) {
                                                            return;
                                                        }
                                                        Toast.makeText(getContext(), "Downloading.....", Toast.LENGTH_LONG).show();

                                                        String url = ImageUrl1;

                                                        String filename = url.substring(url.lastIndexOf('/') + 1).toLowerCase();

                                                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + filename);

                                                        if (file.exists()) {
                                                            Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + file, Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            {


                                                                File myNewFolder = new File("/Time Table/Notes/");
                                                                final boolean isCreate = myNewFolder.mkdirs();
                                                                url = url.replaceAll(" ", "%20");
                                                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                                                                request.setTitle("" + getResources().getString(R.string.app_name));
                                                                request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                                if (Utilities.haveInternet(getActivity())) {

                                                                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                                                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                                    } else {
                                                                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                                    }

                                                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                                    }
                                                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + filename);

                                                                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

                                                                    manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                                    mydownloadreferce = manager.enqueue(request);

                                                                } else {
                                                                    Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                                }

                                                            }
                                                        }
                                                    }
                                                });

                                            }
                                            // Index 2 binds the third row. The handler follows the
                                            // same sequence as the first row's: permission check,
                                            // exists check by lowercased name, orientation lock,
                                            // then enqueue.
                                            if (x == 2) {
                                                final String arrays = JSONOBJ.getString(2);

                                                Log.d(VolleyLog.TAG, " Document Images " + arrays);
                                                final String ImageUrl1 = arrays;
                                                final String filename = ImageUrl1.substring(ImageUrl1.lastIndexOf("/") + 1);
                                                Log.d(VolleyLog.TAG, "" + filename);

                                                if (filename == null) {
                                                    third_notes.setVisibility(View.GONE);
                                                }

                                                downloadnotes_third.setText("" + filename);
                                                download_third.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (!mayWriteDownloads()) {
                                                            return;
                                                        }
                                                        Toast.makeText(getContext(), "Downloading.....", Toast.LENGTH_LONG).show();

                                                        String url = ImageUrl1;

                                                        String filename = url.substring(url.lastIndexOf('/') + 1).toLowerCase();

                                                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + filename);

                                                        if (file.exists()) {
                                                            Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + file, Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            {


                                                                File myNewFolder = new File("/Time Table/Notes/");
                                                                final boolean isCreate = myNewFolder.mkdirs();
                                                                url = url.replaceAll(" ", "%20");
                                                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                                                                request.setTitle("" + getResources().getString(R.string.app_name));
                                                                request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                                if (Utilities.haveInternet(getActivity())) {

                                                                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                                                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                                    } else {
                                                                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                                    }

                                                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                                    }
                                                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + filename);

                                                                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

                                                                    manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                                    mydownloadreferce = manager.enqueue(request);

                                                                } else {
                                                                    Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                                }

                                                            }
                                                        }
                                                    }
                                                });


                                            }
                                            // Index 3 binds the fourth row through download_forth
                                            // and downloadnotes_forth, with the same download
                                            // sequence and the same destination folder.
                                            if (x == 3) {
                                                final String arrays = JSONOBJ.getString(3);

                                                Log.d(VolleyLog.TAG, " Document Images " + arrays);
                                                final String ImageUrl1 = arrays;
                                                final String filename = ImageUrl1.substring(ImageUrl1.lastIndexOf("/") + 1);
                                                Log.d(VolleyLog.TAG, "" + filename);

                                                if (filename == null) {
                                                    forth_notes.setVisibility(View.GONE);
                                                }

                                                downloadnotes_forth.setText("" + filename);
                                                download_forth.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (!mayWriteDownloads()) {
                                                            return;
                                                        }
                                                        Toast.makeText(getContext(), "Downloading.....", Toast.LENGTH_LONG).show();

                                                        String url = ImageUrl1;

                                                        String filename = url.substring(url.lastIndexOf('/') + 1).toLowerCase();

                                                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + filename);

                                                        if (file.exists()) {
                                                            Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + file, Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            {


                                                                File myNewFolder = new File("/Time Table/Notes/");
                                                                final boolean isCreate = myNewFolder.mkdirs();
                                                                url = url.replaceAll(" ", "%20");
                                                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                                                                request.setTitle("" + getResources().getString(R.string.app_name));
                                                                request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                                if (Utilities.haveInternet(getActivity())) {

                                                                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                                                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                                    } else {
                                                                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                                    }

                                                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                                    }
                                                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + filename);

                                                                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

                                                                    manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                                    mydownloadreferce = manager.enqueue(request);

                                                                } else {
                                                                    Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                                }

                                                            }
                                                        }
                                                    }
                                                });


                                            }
                                            // Index 4 binds the fifth row. Its URL local is named
                                            // ImageUrl rather than ImageUrl1, but the captured
                                            // value and the handler steps are the same as in the
                                            // other rows.
                                            if (x == 4) {
                                                final String arrays = JSONOBJ.getString(4);

                                                Log.d(VolleyLog.TAG, " Document Images " + arrays);
                                                final String ImageUrl = arrays;
                                                final String filename = ImageUrl.substring(ImageUrl.lastIndexOf("/") + 1);
                                                Log.d(VolleyLog.TAG, "" + filename);

                                                if (filename == null) {
                                                    fivth_notes.setVisibility(View.GONE);
                                                }

                                                downloadnotes_fivth.setText("" + filename);
                                                download_fivth.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (!mayWriteDownloads()) {
                                                            return;
                                                        }
                                                        Toast.makeText(getContext(), "Downloading.....", Toast.LENGTH_LONG).show();

                                                        String url = ImageUrl;

                                                        String filename = url.substring(url.lastIndexOf('/') + 1).toLowerCase();

                                                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + filename);

                                                        if (file.exists()) {
                                                            Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + file, Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            {


                                                                File myNewFolder = new File("/Time Table/Notes/");
                                                                final boolean isCreate = myNewFolder.mkdirs();
                                                                url = url.replaceAll(" ", "%20");
                                                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                                                                request.setTitle("" + getResources().getString(R.string.app_name));
                                                                request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                                if (Utilities.haveInternet(getActivity())) {

                                                                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                                                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                                    } else {
                                                                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                                    }

                                                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                                    }
                                                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + filename);

                                                                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

                                                                    manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                                    mydownloadreferce = manager.enqueue(request);

                                                                } else {
                                                                    Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                                }

                                                            }
                                                        }
                                                    }
                                                });


                                            }
                                            // Index 5 binds the sixth and last row. The layout has
                                            // no seventh row, so this is the highest index the
                                            // loop acts on.
                                            if (x == 5) {
                                                final String arrays = JSONOBJ.getString(5);

                                                Log.d(VolleyLog.TAG, " Document Images " + arrays);
                                                final String ImageUrl1 = arrays;
                                                final String filename = ImageUrl1.substring(ImageUrl1.lastIndexOf("/") + 1);
                                                Log.d(VolleyLog.TAG, "" + filename);

                                                if (filename == null) {
                                                    sixth_notes.setVisibility(View.GONE);
                                                }
                                                downloadnotes_sixth.setText("" + filename);
                                                download_sixth.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (!mayWriteDownloads()) {
                                                            return;
                                                        }
                                                        Toast.makeText(getContext(), "Downloading.....", Toast.LENGTH_LONG).show();

                                                        String url = ImageUrl1;

                                                        String filename = url.substring(url.lastIndexOf('/') + 1).toLowerCase();

                                                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + filename);

                                                        if (file.exists()) {
                                                            Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + file, Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            {


                                                                File myNewFolder = new File("/Time Table/Notes/");
                                                                final boolean isCreate = myNewFolder.mkdirs();
                                                                url = url.replaceAll(" ", "%20");
                                                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                                                                request.setTitle("" + getResources().getString(R.string.app_name));
                                                                request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                                if (Utilities.haveInternet(getActivity())) {

                                                                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                                                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                                    } else {
                                                                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                                    }

                                                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                                    }
                                                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + filename);

                                                                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

                                                                    manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                                    mydownloadreferce = manager.enqueue(request);

                                                                } else {
                                                                    Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                                }

                                                            }
                                                        }
                                                    }
                                                });

                                            }
                                        }
                                    }
                                }

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Offline with no cached row, the card is hidden and the empty text is
                        // shown, so the screen reads as empty rather than showing the layout's
                        // default content.
                        notescard.setVisibility(View.GONE);
                        emptytxt.setVisibility(View.VISIBLE);
                        Log.d(VolleyLog.TAG, "Tablayout is null ");
                        Toast.makeText(getContext(), "No Internet Connection", Toast.LENGTH_LONG).show();
                    }

                }
            }
        }

        // Share replaces this screen with FriendsFragment and passes the note id under notes_id
        // and comeFrom set to shareNotes. As with the other navigations here, the transaction is
        // not added to the back stack.
        share_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment fragment = new FriendsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("notes_id", notesID);
                bundle.putString("comeFrom", "shareNotes");
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_container, fragment);
                fragmentTransaction.commit();
            }
        });


        // Context and Activity
        mContext = getContext();
        mActivity = getActivity();

        // Instantiate other instances
        mProgressDialog = new ProgressDialog(mActivity);

        // Set ProgressDialog properties
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setTitle("AsyncTask");
        mProgressDialog.setMessage("Please wait, we are downloading your image file...");

        return mView;

    }

    /**
     * Id returned by the latest DownloadManager.enqueue call from any of the six rows. It is
     * overwritten on each new download.
     */
    public long mydownloadreferce;

    // onButtonPressed
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Clearing the listener on detach means onButtonPressed cannot reach a host the fragment is no
     * longer attached to.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Undoes any orientation lock a download click set and closes the database opened in
     * onCreateView. Because each view creation opens a new handle, this pairing leaves at most one
     * handle open per view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().setRequestedOrientation(originalOrientation);
        database.close();
    }

    /**
     * The key listener is installed on every resume. The root view has to be focusable in touch
     * mode and hold focus, or it receives no key events and the back key falls through to the
     * activity's own handling.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the ACTION_UP of the back key is consumed, so the navigation runs once per
                // press. ACTION_DOWN and all other keys return false and get default handling.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // handle back button's click listener
                    FragmentTransaction fragmentManager = getActivity().getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new NotesFragment();
                    fragmentManager.replace(R.id.main_container, fragment);
                    fragmentManager.commit();
                    // Writes back=back into the back preferences file. commit writes synchronously
                    // and returns only after the value has been stored.
                    SharedPreferences prefs = getActivity().getSharedPreferences("back", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("back", "back");
                    editor.commit();
                    return true;
                }
                // Other key events are left to the default handling.
                return false;
            }
        });
    }

    /**
     * Callback a host can implement to receive a uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Fetches one note's details with a GET on a new RequestQueue created for this call. On code
     * 200, the response fills the same views as the offline path, is cached in Room under its
     * notes_id, and binds the document rows. Errors show toasts and leave the views and the cache
     * unchanged.
     */
    public void NotesDetailsPost(String url) {
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject obj) {
                        // Stopping the per-call queue once a callback runs ends its worker
                        // threads; the queue has no other requests to serve.
                        requestQueue.stop();
                        try {

                            // The card is shown before the code is checked, so a reply whose code
                            // is not 200 leaves a visible card with only its layout text.
                            JSONObject response = new JSONObject(obj.toString());
                            notescard.setVisibility(View.VISIBLE);

                            Log.d(VolleyLog.TAG, "Response " + obj.toString());

                            if (response.getInt("code") == 200) {
                                Log.d("code 200", "success" + response.getJSONObject("data"));

                                JSONObject Data = response.getJSONObject("data");
                                assignmentnotes.setText(Data.getString("title") + "");
                                content.setText(Data.getString("description") + "");
                                // Same created_date handling as the offline path. A ParseException
                                // here reaches the generic Exception catch below, and because
                                // caching and document binding come later, neither happens for
                                // that reply.
                                String timeZone = Data.getString("created_date");

                                SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                                SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
                                String b = "" + targetFormat.format(originalFormat.parse(timeZone));
                                date.setText("" + b);



                                // The array is read before the cache write, so a response without
                                // documents is neither cached nor bound, although its title,
                                // description and date are already shown.
                                JSONArray JSONOBJ = Data.getJSONArray("documents");


                                // Cache the response so the details can be shown offline
                                NotesDetailsPojo existingSubjects = database.getNotesDao().getSingleNotesDetailsByID(Data.getInt("notes_id"));

                                // The existing row is looked up by notes_id to choose between an
                                // update and an insert, so fetching the same note repeatedly keeps
                                // a single cached row. The stored value is the entire response
                                // body, which is the string the offline path parses.
                                NotesDetailsPojo note = new NotesDetailsPojo();
                                // notes_id and subject_id are read as strings and parsed. A
                                // non-numeric value throws NumberFormatException, which the
                                // generic catch handles, and the method stops before the cache
                                // write.
                                note.setNotesID(Integer.parseInt(Data.getString("notes_id")));
                                SharedPreferences prefs = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                                // The user id comes from MyPrefs under userID and defaults to 0
                                // when none was saved.
                                note.setUser_id(prefs.getInt("userID", 0));
                                note.setSubjectID(Integer.parseInt(Data.getString("subject_id")));
                                note.setNotesDetails_values(obj.toString());


                                // Copying the existing row's id into the new object lets
                                // updateNotesDetails match the stored row instead of adding a
                                // second one. The update returns a count and the insert returns
                                // the new id; both are only logged.
                                if (existingSubjects != null) {
                                    note.setId(existingSubjects.getId());
                                    int UpdateLayout = database.getNotesDao().updateNotesDetails(note);
                                    Log.d(VolleyLog.TAG, "UpdateLayout " + UpdateLayout);
                                } else {
                                    // Your Logic to Insert Data
                                    long notesdetails = database.getNotesDao().insertOnlySingleNotesDetails(note); // Insert method called and returns ID of Inserted data
                                    Log.d(VolleyLog.TAG, " notesdetails response " + notesdetails);
                                }


                                // Same cumulative row reveal as on the offline path: the array
                                // length decides how many of rows two to six become visible, and
                                // lengths above six reveal none.
                                if (JSONOBJ.length() == 2) {
                                    secand_notes.setVisibility(View.VISIBLE);
                                }
                                if (JSONOBJ.length() == 3) {
                                    third_notes.setVisibility(View.VISIBLE);
                                    secand_notes.setVisibility(View.VISIBLE);
                                }
                                if (JSONOBJ.length() == 4) {
                                    forth_notes.setVisibility(View.VISIBLE);
                                    third_notes.setVisibility(View.VISIBLE);
                                    secand_notes.setVisibility(View.VISIBLE);

                                }
                                if (JSONOBJ.length() == 5) {
                                    fivth_notes.setVisibility(View.VISIBLE);
                                    forth_notes.setVisibility(View.VISIBLE);
                                    third_notes.setVisibility(View.VISIBLE);
                                    secand_notes.setVisibility(View.VISIBLE);

                                }
                                if (JSONOBJ.length() == 6) {
                                    sixth_notes.setVisibility(View.VISIBLE);
                                    fivth_notes.setVisibility(View.VISIBLE);
                                    forth_notes.setVisibility(View.VISIBLE);
                                    third_notes.setVisibility(View.VISIBLE);
                                    secand_notes.setVisibility(View.VISIBLE);


                                }

                                // Same per-index binding as on the offline path, with one
                                // difference in the else branch: an empty documents array hides
                                // the first row.
                                if (JSONOBJ.length() != 0) {
                                    for (int x = 0; x < JSONOBJ.length(); x++) {
                                        if (x == 0) {
                                            final String arrays = JSONOBJ.getString(0);

                                            final String ImageUrl1 = arrays;
                                            final String filename = ImageUrl1.substring(ImageUrl1.lastIndexOf("/") + 1);
                                            Log.d(VolleyLog.TAG, "" + filename);
                                            if (filename != null) {


                                                downloadnotes.setText("" + filename);
                                                download.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (!mayWriteDownloads()) {
                                                            return;
                                                        }
                                                        Toast.makeText(getContext(), "Downloading.....", Toast.LENGTH_LONG).show();

                                                        String url = ImageUrl1;

                                                        String filename = url.substring(url.lastIndexOf('/') + 1).toLowerCase();

                                                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + filename);

                                                        if (file.exists()) {
                                                            Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + file, Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            {


                                                                File myNewFolder = new File("/Time Table/Notes/");
                                                                final boolean isCreate = myNewFolder.mkdirs();
                                                                url = url.replaceAll(" ", "%20");
                                                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                                                                request.setTitle("" + getResources().getString(R.string.app_name));
                                                                request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                                if (Utilities.haveInternet(getActivity())) {

                                                                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                                                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                                    } else {
                                                                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                                    }

                                                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                                    }
                                                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + filename);

                                                                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

                                                                    manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                                    mydownloadreferce = manager.enqueue(request);

                                                                } else {
                                                                    Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                                }

                                                            }
                                                        }
                                                    }
                                                });
                                            } else {
                                                Toast.makeText(getContext(), "File is null ", Toast.LENGTH_LONG).show();

                                            }
                                        }
                                        // Index 1 binds the second row with the same download
                                        // handler as the first row, using this entry's URL.
                                        if (x == 1) {
                                            final String arrays = JSONOBJ.getString(1);

                                            Log.d(VolleyLog.TAG, " Document Images " + arrays);
                                            final String ImageUrl1 = arrays;
                                            final String filename = ImageUrl1.substring(ImageUrl1.lastIndexOf("/") + 1);
                                            Log.d(VolleyLog.TAG, "" + filename);


                                            downloadnotes_secand.setText("" + filename);
                                            download_secand.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (!mayWriteDownloads()) {
                                                        return;
                                                    }
                                                    Toast.makeText(getContext(), "Downloading.....", Toast.LENGTH_LONG).show();

                                                    String url = ImageUrl1;

                                                    String filename = url.substring(url.lastIndexOf('/') + 1).toLowerCase();

                                                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + filename);

                                                    if (file.exists()) {
                                                        Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + file, Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        {


                                                            File myNewFolder = new File("/Time Table/Notes/");
                                                            final boolean isCreate = myNewFolder.mkdirs();
                                                            url = url.replaceAll(" ", "%20");
                                                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                                                            request.setTitle("" + getResources().getString(R.string.app_name));
                                                            request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                            if (Utilities.haveInternet(getActivity())) {

                                                                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                                                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                                } else {
                                                                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                                }

                                                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                                }
                                                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + filename);

                                                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

                                                                manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                                mydownloadreferce = manager.enqueue(request);

                                                            } else {
                                                                Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                            }

                                                        }
                                                    }
                                                }
                                            });


                                        }
                                        // Index 2 binds the third row; the file is looked up and
                                        // saved under the lowercased name in Downloads/Time
                                        // Table/Notes.
                                        if (x == 2) {
                                            final String arrays = JSONOBJ.getString(2);

                                            Log.d(VolleyLog.TAG, " Document Images " + arrays);
                                            final String ImageUrl1 = arrays;
                                            final String filename = ImageUrl1.substring(ImageUrl1.lastIndexOf("/") + 1);
                                            Log.d(VolleyLog.TAG, "" + filename);


                                            downloadnotes_third.setText("" + filename);
                                            download_third.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (!mayWriteDownloads()) {
                                                        return;
                                                    }
                                                    Toast.makeText(getContext(), "Downloading.....", Toast.LENGTH_LONG).show();

                                                    String url = ImageUrl1;

                                                    String filename = url.substring(url.lastIndexOf('/') + 1).toLowerCase();

                                                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + filename);

                                                    if (file.exists()) {
                                                        Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + file, Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        {


                                                            File myNewFolder = new File("/Time Table/Notes/");
                                                            final boolean isCreate = myNewFolder.mkdirs();
                                                            url = url.replaceAll(" ", "%20");
                                                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                                                            request.setTitle("" + getResources().getString(R.string.app_name));
                                                            request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                            if (Utilities.haveInternet(getActivity())) {

                                                                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                                                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                                } else {
                                                                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                                }

                                                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                                }
                                                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + filename);

                                                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

                                                                manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                                mydownloadreferce = manager.enqueue(request);

                                                            } else {
                                                                Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                            }

                                                        }
                                                    }
                                                }
                                            });


                                        }
                                        // Index 3 binds the fourth row with the same permission,
                                        // exists check, orientation lock and enqueue sequence.
                                        if (x == 3) {
                                            final String arrays = JSONOBJ.getString(3);

                                            Log.d(VolleyLog.TAG, " Document Images " + arrays);
                                            final String ImageUrl1 = arrays;
                                            final String filename = ImageUrl1.substring(ImageUrl1.lastIndexOf("/") + 1);
                                            Log.d(VolleyLog.TAG, "" + filename);


                                            downloadnotes_forth.setText("" + filename);
                                            download_forth.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (!mayWriteDownloads()) {
                                                        return;
                                                    }
                                                    Toast.makeText(getContext(), "Downloading.....", Toast.LENGTH_LONG).show();

                                                    String url = ImageUrl1;

                                                    String filename = url.substring(url.lastIndexOf('/') + 1).toLowerCase();

                                                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + filename);

                                                    if (file.exists()) {
                                                        Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + file, Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        {


                                                            File myNewFolder = new File("/Time Table/Notes/");
                                                            final boolean isCreate = myNewFolder.mkdirs();
                                                            url = url.replaceAll(" ", "%20");
                                                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                                                            request.setTitle("" + getResources().getString(R.string.app_name));
                                                            request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                            if (Utilities.haveInternet(getActivity())) {

                                                                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                                                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                                } else {
                                                                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                                }

                                                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                                }
                                                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + filename);

                                                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

                                                                manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                                mydownloadreferce = manager.enqueue(request);

                                                            } else {
                                                                Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                            }

                                                        }
                                                    }
                                                }
                                            });


                                        }
                                        // Index 4 binds the fifth row; its handler is the same as
                                        // the other rows' handlers.
                                        if (x == 4) {
                                            final String arrays = JSONOBJ.getString(4);

                                            Log.d(VolleyLog.TAG, " Document Images " + arrays);
                                            final String ImageUrl1 = arrays;
                                            final String filename = ImageUrl1.substring(ImageUrl1.lastIndexOf("/") + 1);
                                            Log.d(VolleyLog.TAG, "" + filename);


                                            downloadnotes_fivth.setText("" + filename);
                                            download_fivth.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (!mayWriteDownloads()) {
                                                        return;
                                                    }
                                                    Toast.makeText(getContext(), "Downloading.....", Toast.LENGTH_LONG).show();

                                                    String url = ImageUrl1;

                                                    String filename = url.substring(url.lastIndexOf('/') + 1).toLowerCase();

                                                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + filename);

                                                    if (file.exists()) {
                                                        Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + file, Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        {


                                                            File myNewFolder = new File("/Time Table/Notes/");
                                                            final boolean isCreate = myNewFolder.mkdirs();
                                                            url = url.replaceAll(" ", "%20");
                                                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                                                            request.setTitle("" + getResources().getString(R.string.app_name));
                                                            request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                            if (Utilities.haveInternet(getActivity())) {

                                                                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                                                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                                } else {
                                                                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                                }

                                                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                                }
                                                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + filename);

                                                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

                                                                manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                                mydownloadreferce = manager.enqueue(request);

                                                            } else {
                                                                Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                            }

                                                        }
                                                    }
                                                }
                                            });


                                        }
                                        // Index 5 binds the sixth and last row, which is the
                                        // highest index the loop acts on.
                                        if (x == 5) {
                                            final String arrays = JSONOBJ.getString(5);

                                            Log.d(VolleyLog.TAG, " Document Images " + arrays);
                                            final String ImageUrl1 = arrays;
                                            final String filename = ImageUrl1.substring(ImageUrl1.lastIndexOf("/") + 1);
                                            Log.d(VolleyLog.TAG, "" + filename);


                                            downloadnotes_sixth.setText("" + filename);
                                            download_sixth.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (!mayWriteDownloads()) {
                                                        return;
                                                    }
                                                    Toast.makeText(getContext(), "Downloading.....", Toast.LENGTH_LONG).show();

                                                    String url = ImageUrl1;

                                                    String filename = url.substring(url.lastIndexOf('/') + 1).toLowerCase();

                                                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + filename);

                                                    if (file.exists()) {
                                                        Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + file, Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        {


                                                            File myNewFolder = new File("/Time Table/Notes/");
                                                            final boolean isCreate = myNewFolder.mkdirs();
                                                            url = url.replaceAll(" ", "%20");
                                                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                                                            request.setTitle("" + getResources().getString(R.string.app_name));
                                                            request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                            if (Utilities.haveInternet(getActivity())) {

                                                                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                                                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                                } else {
                                                                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                                }

                                                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                                }
                                                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + filename);

                                                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

                                                                manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                                mydownloadreferce = manager.enqueue(request);

                                                            } else {
                                                                Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                            }

                                                        }
                                                    }
                                                }
                                            });


                                        }
                                    }
                                } else {
                                    // With no documents at all the first row is hidden. Rows two
                                    // to six were not revealed above for length 0, so they keep
                                    // their layout visibility.
                                    firstLayout.setVisibility(View.GONE);
                                }
                            }

                            // Dismisses the loading dialog from showDialog if one is showing.
                            // stopAnim runs first; avi is non-null here because showDialog assigns
                            // the dialog and avi together.
                            if (dialog != null && dialog.isShowing()) {
                                stopAnim();
                                dialog.dismiss();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestQueue.stop();
                        // An error that arrives after the fragment has left its activity has no
                        // context for toasts, so the method returns after stopping the queue.
                        if (getContext() == null) {
                            return;
                        }
                        if (dialog != null && dialog.isShowing()) {
                            stopAnim();
                            dialog.dismiss();
                        }

                        // Every error type shows a generic connectivity toast followed by a second
                        // toast with the error's own text.
                        Toast.makeText(getActivity(), "Check your Internet Connection", Toast.LENGTH_LONG).show();
                        Toast.makeText(getContext(), "error" + error.toString(), Toast.LENGTH_LONG).show();
                        Log.d("TAG", error.toString());
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                        } else if (error instanceof AuthFailureError) {

                        } else if (error instanceof ServerError) {

                            // For a server error that carries a body, the HTTP status is shown in
                            // a third toast, for example Err followed by 500.
                            NetworkResponse response = error.networkResponse;

                            if (response != null && response.data != null) {
                                Toast.makeText(getContext(), "Err  " + response.statusCode, Toast.LENGTH_LONG).show();
                                int code = response.statusCode;
                            }


                        } else if (error instanceof NetworkError) {
                        } else if (error instanceof ParseError) {
                        }
                    }
                }
        ) {
            // Adds an Application header and a Content-Type header to the request. The body is
            // null for this GET, so the declared JSON content type has no payload to describe.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Application", "application/json");
                headers.put("Content-Type", "application/json");
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // DefaultRetryPolicy with a 50000 ms timeout, one retry and backoff multiplier 1.0. Volley
        // adds timeout times multiplier on each retry, so the retry waits 100000 ms, and a silent
        // server can take about 150 s before onErrorResponse runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        // adding the request to the request queue
        requestQueue.add(stringRequest);
    }

    /**
     * Asks the server to delete the note with a GET to the given URL on a per-call queue. Only a
     * reply with code 200 removes the local row for notesID and returns to NotesFragment. Any
     * other code leaves the screen and database unchanged without a message.
     */
    public void deleteNotes(String url) {

        Log.d(VolleyLog.TAG, "Delete Notes");
        RequestQueue newcustomranking = Volley.newRequestQueue(getContext());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                newcustomranking.stop();
                // A reply that arrives after the fragment has detached has no context for the
                // toast or the navigation, so it is dropped after the queue stops.
                if (getContext() == null) {
                    return;
                }
                JSONObject obj = null;
                try {

                    obj = new JSONObject(response.toString());
                    Log.d("JSON RESPONSE", String.valueOf(obj));
                    // The local row is removed only after the server confirms, so a failed or
                    // rejected delete leaves the cached note in place.
                    if (obj.getInt("code") == 200) {
                        Toast.makeText(getContext(), " Notes Deleted Successfully ", Toast.LENGTH_SHORT).show();

                        NotePojo note = new NotePojo();
                        Log.d(VolleyLog.TAG,"Notes ID before delete"+notesID);
                        note.setNotesID(notesID);
                        // The database row is removed by notesID, the same id that built the
                        // request URL, so server and cache agree on which note went away.
                        database.getNotesDao().deleteNotes(notesID);
                        Log.d(VolleyLog.TAG, "Delete Notes in DB successfully ID" + notesID);

                        if (dialog != null && dialog.isShowing()) {
                            stopAnim();
                            dialog.dismiss();
                        }
                        // Returns to the notes list by replacing the container without a back
                        // stack entry, so back does not reopen the deleted note's screen through
                        // the fragment manager.
                        NotesFragment fragment = new NotesFragment();
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_container, fragment);
                        fragmentTransaction.commit();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure nothing is deleted locally; the handler only stops the queue, shows a
                // toast and closes the loading dialog if one is showing.
                newcustomranking.stop();
                if (getContext() == null) {
                    return;
                }


                Toast.makeText(getContext(), "Check Your Internet Connection", Toast.LENGTH_LONG).show();


                if (dialog != null && dialog.isShowing()) {
                    stopAnim();
                    dialog.dismiss();
                }

                Log.d("Error", error.toString());
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {

                    NetworkResponse response = error.networkResponse;
                    if (response != null) {
                        byte[] htmlBodyBytes = error.networkResponse.data;
                        int code = response.statusCode;
                    }

                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Application", "application/json");

                headers.put("Content-Type", "application/json");
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Same retry policy as the details request: a 50000 ms first attempt, then one retry at
        // 100000 ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        newcustomranking.add(jsonObjectRequest);
    }

    /**
     * Requests the external storage permissions at run time.
     */
    private void requestAppPermissions() {
        // Below Lollipop the method returns without asking for anything.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Do nothing
            return;
        }

        // Asks only when at least one of the two permissions is missing, and then requests both
        // together under REQUEST_WRITE_STORAGE_REQUEST_CODE, so a user who granted only read is
        // asked for both again.
        if (hasReadPermissions() && hasWritePermissions()) {
            return;
        }

        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_WRITE_STORAGE_REQUEST_CODE); // your request code
    }

    /**
     * Permission to read the external storage.
     *
     * @return Result of the requested permissions.
     */
    private boolean hasReadPermissions() {
        // A permission that was denied or never requested does not equal PERMISSION_GRANTED, so
        // both cases give false.
        return (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Permission to write the external storage.
     *
     * @return Result of the requested permissions.
     */
    private boolean hasWritePermissions() {
        return (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Before Android 10 a download into the public Downloads folder needs the write permission.
     * Without it the permission is asked for again and false is returned, so no download starts.
     */
    private boolean mayWriteDownloads() {
        // Because of the OR, API 29 and later skip the permission check entirely, and earlier
        // versions depend only on the write permission, not on the read permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || hasWritePermissions()) {
            return true;
        }
        requestAppPermissions();
        return false;
    }

    /**
     * Inflates subject_menu into the activity's menu; onPrepareOptionsMenu then hides four of its
     * items for this screen.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.subject_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // findItem returns null for an id the menu lacks, so all four of these ids must exist in
        // subject_menu, or the setVisible call fails.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.action_save).setVisible(false);
        menu.findItem(R.id.action_goto_settings).setVisible(false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The search item is hidden by onPrepareOptionsMenu. If it is selected anyway, the branch
        // shows a toast and returns true to consume the event; every other item goes to the
        // default handling.
        if (id == R.id.action_search) {
            Toast.makeText(getActivity(), "Search Icon Click", Toast.LENGTH_SHORT).show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a title-less loading dialog with a transparent window and starts its indicator. Both
     * network callbacks check the dialog field and close it through stopAnim and dismiss when it
     * is showing.
     */
    public void showDialog() {
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.common_loading);
        avi = dialog.findViewById(R.id.avi);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        startAnim();
    }

    /**
     * avi is assigned only in showDialog, so this needs showDialog to have run first.
     */
    void startAnim() {
        avi.show();
    }

    /**
     * Called only after the callbacks find the dialog field set and showing. showDialog sets that
     * field together with avi, so avi is non-null whenever this runs.
     */
    void stopAnim() {
        avi.hide();
    }
}
