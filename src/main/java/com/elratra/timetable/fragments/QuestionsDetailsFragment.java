/*
 * Shows one question's title, description, creation date and up to six attached documents, and
 * lets the user download an attachment, share the question or delete it. onCreateView reads
 * question_id from the arguments, then either fetches the details through QuestionDetailsPost,
 * which renders them and caches the raw JSON in Room, or, when offline, renders that cached JSON
 * with the same parsing. Each document row gets a listener that queues a DownloadManager request
 * into Downloads/Time Table/Notes. Deleting runs a confirmation dialog, then deleteQuestionsPost,
 * then local row removal and a return to QuestionsFragment. The loading dialog, questionsID, the
 * database and the saved orientation are fields these steps share.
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
import android.graphics.Typeface;
import android.net.Uri;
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
import android.view.WindowManager;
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
import com.elratra.timetable.objects.QuestionDetailsPojo;
import com.elratra.timetable.objects.QuestionsPojo;
import com.elratra.timetable.others.Config;
import com.elratra.timetable.others.Utilities;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps its views, loading dialog and question id as fields because the click listeners and Volley
 * callbacks created in onCreateView fill and read them long after that method has returned.
 */
public class QuestionsDetailsFragment extends Fragment {
    /**
     * Id returned by the latest DownloadManager.enqueue call. Every download click that reaches
     * enqueue overwrites it, so only the most recently queued download is remembered here.
     */
    public long mydownloadreferce;
    /**
     * Download service handle, fetched again from the activity on every click that queues a
     * download rather than once at creation.
     */
    DownloadManager manager;

    /**
     * Host activity captured in onCreateView, used there for reading the requested orientation and
     * for the connectivity check that picks the online or cached path.
     */
    Activity thisActivity;

    /**
     * Room database built in onCreateView and closed in onDestroyView, so it is usable only while
     * the view exists. Both the cache write in QuestionDetailsPost and the delete in
     * deleteQuestionsPost go through it.
     */
    AppDatabase database;

    /**
     * Orientation request that was in force when the view was created. onDestroyView puts it back,
     * which undoes the sensor lock that any download click applies.
     */
    private int originalOrientation;

    /**
     * Calling setHasOptionsMenu(true) here is what makes the framework call onCreateOptionsMenu
     * and onPrepareOptionsMenu for this fragment.
     */
    public QuestionsDetailsFragment() {
        // Required empty public constructor
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both parameters stay null. The same bundle can also
        // carry question_id, which onCreateView reads separately.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Card holding the whole question; only a response or cached copy with code 200 makes it
     * visible.
     */
    private CardView questionCardView;
    /**
     * Typed with the listener interface nested in NotesDetailsFragment, not the one declared at
     * the end of this class. It is cleared in onDetach and null-checked in onButtonPressed.
     */
    private NotesDetailsFragment.OnFragmentInteractionListener mListener;
    /**
     * content receives the description, date the reformatted creation date and assignmentquestion
     * the title.
     */
    TextView content,date,assignmentquestion;
    ImageView notes_image;

    /**
     * Factory that stores the two strings under ARG_PARAM1 and ARG_PARAM2. It does not put
     * question_id, so a fragment built only this way keeps questionsID at 0 and loads nothing.
     */
    public static QuestionsDetailsFragment newInstance(String param1, String param2) {
        QuestionsDetailsFragment fragment = new QuestionsDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private CoordinatorLayout mCLayout;

    ImageView deleteQuestions;

    /**
     * Rows for the first to sixth attached document. Rows two to six are made visible according to
     * the document count; first_question is hidden when an online response lists no documents.
     */
    LinearLayout secand_question,third_question,forth_question,fivth_question,sixth_question,first_question;
    private Context mContext;
    private Activity mActivity;
    private ProgressDialog mProgressDialog;
    private ImageView mImageViewInternal;
    private ImageView mImageView;
    private Button mButtonDo;
    private ImageView share_questions;
    /**
     * Server id of the shown question, with 0 meaning none was given. It is set once from the
     * arguments in onCreateView and read at click time by the delete and share handlers.
     */
    int questionsID=0;

    /**
     * Download buttons, one per document position: index 0 uses download and indexes 1 to 5 use
     * the numbered buttons.
     */
    ImageView download_secand,download_third,download_forth,download_fivth,download_sixth,download;
    /**
     * Labels showing the text after the last slash of each document string, kept in its original
     * letter case.
     */
    TextView downloadquestion_secand,downloadquestion,downloadquestion_third,downloadquestion_forth,downloadquestion_fivth,downloadquestion_sixth;

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Request code passed with the storage permission request so its result can be told apart from
     * other permission requests.
     */
    private static final int REQUEST_WRITE_STORAGE_REQUEST_CODE = 0;
    private String mParam1;
    private String mParam2;
    /**
     * Loading animation inside the current loading dialog. It is assigned in showDialog, so
     * startAnim and stopAnim depend on showDialog having run first.
     */
    AVLoadingIndicatorView avi;
    /**
     * Loading dialog shown before each network call. The callbacks dismiss it only after checking
     * it is non-null and still showing.
     */
    Dialog dialog;

    /**
     * Inflates the layout, wires the toolbar, delete and share actions, then loads the question
     * either from the server or from the cache, depending on connectivity at this moment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_questions_details, container, false);

        // The orientation has to be read here, before any download click changes it, so that
        // onDestroyView can restore the setting the activity had before this screen.
        thisActivity = getActivity();
        originalOrientation = thisActivity.getRequestedOrientation();

        // A new database instance per view, closed again in onDestroyView. Main-thread queries are
        // allowed because the DAO calls in this class run directly in onCreateView and in Volley
        // callbacks, which Volley delivers on the main thread.
        database = Room.databaseBuilder(getContext(),
                AppDatabase.class, "timetable").allowMainThreadQueries().build();

        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        ((MainActivity)getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            // Toolbar back arrow replaces this fragment with QuestionsFragment in main_container.
            // Unlike the hardware back key handled in onResume, this path does not write the back
            // preference.
            @Override
            public void onClick(View v) {
                FragmentTransaction ft1 = getActivity().getSupportFragmentManager().beginTransaction();
                ft1.replace(R.id.main_container, new QuestionsFragment());
                ft1.commit();

            }
        });

        // Delete icon; its listener below opens the confirmation box.
        deleteQuestions = view.findViewById(R.id.delete_questions);

        content = view.findViewById(R.id.content);
        download = view.findViewById(R.id.download);
        questionCardView = view.findViewById(R.id.question_cardview);

        // Asks for storage permissions when the screen opens; each download listener checks again
        // through mayWriteDownloads at click time, because the user can refuse here.
        requestAppPermissions();


        share_questions = view.findViewById(R.id.share_questions);

        download_secand = view.findViewById(R.id.download_secand);
        download_third = view.findViewById(R.id.download_third);
        download_forth = view.findViewById(R.id.download_forth);
        download_fivth = view.findViewById(R.id.download_fivth);
        download_sixth = view.findViewById(R.id.download_sixth);

        // Title, date and document label views; the font set below applies to these and to
        // content.
        assignmentquestion =view.findViewById(R.id.assignmentquestions);
        date=view.findViewById(R.id.date);
        downloadquestion =view.findViewById(R.id.downloadquestions);
        downloadquestion_secand=view.findViewById(R.id.downloadquestions_secand);
        downloadquestion_third=view.findViewById(R.id.downloadquestions_third);
        downloadquestion_forth =view.findViewById(R.id.downloadquestions_forth);
        downloadquestion_fivth=view.findViewById(R.id.downloadquestions_fivth);
        downloadquestion_sixth=view.findViewById(R.id.downloadquestions_sixth);

        // Rows two to six; the code below only ever switches these to visible, never back.
        secand_question =view.findViewById(R.id.secand_questions);
        third_question =view.findViewById(R.id.third_questions);
        forth_question =view.findViewById(R.id.forth_questions);

        fivth_question =view.findViewById(R.id.fivth_questions);
        sixth_question =view.findViewById(R.id.sixth_questions);
        first_question= view.findViewById(R.id.questions_layout);



        // Font loaded from the app assets and applied only to the description, title, date and
        // first document label; the other five labels keep the layout font.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");

        content.setTypeface(typeface);
        // Placeholder description shown until a response or the cache overwrites it. It stays on
        // screen when no question id was passed.
        content.setText("Swami Vivekananda ji\u2019s original name was Narendranath. He was born on 12th January, 1863 at Kolkata . Right from childhood, two aspects of his behavior could clearly be noticed.");
        assignmentquestion.setTypeface(typeface);
        date.setTypeface(typeface);
        downloadquestion.setTypeface(typeface);

        notes_image =view.findViewById(R.id.notes_image);

        // mContext and mActivity are captured once here from the attached fragment.
        mContext = getContext();
        mActivity = getActivity();
        // Initialize a new instance of progress dialog
        mProgressDialog = new ProgressDialog(mActivity);
        // Indeterminate spinner dialog built for the activity; the loading UI that the network
        // calls use is the separate dialog created in showDialog.
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setTitle("AsyncTask");
        mProgressDialog.setMessage("Please wait, we are downloading your image file...");

        // Deletion needs confirmation first; nothing reaches the server until the confirm button
        // in the box is pressed.
        deleteQuestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local dialog is the confirmation box. It is a different object from the
                // dialog field, which holds the loading dialog.
                Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.delete_dialog_box);


                Window window = dialog.getWindow();
                // The box spans the full screen width while its height wraps the layout.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                TextView displaytxt = dialog.findViewById(R.id.centertext);

                // Removing the default window background leaves only what the delete_dialog_box
                // layout draws itself.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                final Button dialogButton = dialog.findViewById(R.id.cancel_btn);
                final Button exitButton = dialog.findViewById(R.id.exit_btn);
                // Both buttons are looked up inside the dialog's own layout, so the ids must exist
                // in delete_dialog_box or the listener setup fails.
                displaytxt.setText("Are you sure do you want delete this Questions?");


                // Cancel only closes the box; the question and loading state stay as they were.
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // Confirm closes the box first, then starts the delete only when a connection is
                // present; offline it shows a toast and the question stays.
                exitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        if (Utilities.haveInternet(getActivity())) {
                            // The loading dialog is shown before the request so
                            // deleteQuestionsPost's callbacks have a dialog to dismiss.
                            showDialog();
                            // questionsID is read when the button is pressed, so it already holds
                            // the value set from the arguments further down. For id 42 the
                            // requested path ends in /delete_questions/42.
                            deleteQuestionsPost(Config.URL+"/delete_questions/"+questionsID);
                        } else {
                            String inter = "Check Your Internet Connection ";
                            Toast.makeText(getContext(), inter, Toast.LENGTH_LONG).show();
                        }
                    }
                });

                dialog.show();
            }
        });

        // Loading starts only for a non-zero question_id. With no arguments or an id of 0, the
        // card keeps its layout state and the placeholder description.
        if (getArguments() != null) {
            // getInt falls back to 0 when the key is missing, which the check below treats as no
            // question.
            questionsID = getArguments().getInt("question_id",0);
            Log.d(VolleyLog.TAG, " Questions_ID" + questionsID);


            if (questionsID != 0) {
                // With a connection the server is asked, and its answer also refreshes the cache;
                // without one, the cached copy for this id is used instead.
                if (Utilities.haveInternet(thisActivity)) {
                    // The loading dialog must exist before the request is queued so the response
                    // and error callbacks can close it.
                    showDialog();
                    QuestionDetailsPost(Config.URL + "/getquestiondetail?question_id="+ questionsID);
                }else{
                    Log.d(VolleyLog.TAG, " No Internet Connections");
                    // Offline: show the question details cached in the database
                    QuestionDetailsPojo settingsValues = database.getQuestionDao().getQuestionDetails(questionsID);
                    // A null result means this question was not cached on this device by an
                    // earlier online load, so only a toast is shown and the card stays as laid
                    // out.
                    if (settingsValues != null) {
                        Log.d(VolleyLog.TAG, "getSettingValues" + settingsValues.getQuestionDeatilsValue());
                        try {

                            // The stored value is the whole server response text, so it is parsed
                            // with the same code, data and documents structure as the online path.
                            JSONObject res = new JSONObject(settingsValues.getQuestionDeatilsValue());

                            // A second JSONObject built from the text of the first; it has the
                            // same content and is the one used from here on.
                            JSONObject obj = new JSONObject(res.toString());
                            Log.d("RESPONSE",obj.toString());

                            Log.d("code", String.valueOf(obj.getInt("code")));

                            // A cached response whose code is not 200 renders nothing and, unlike
                            // the online path, shows no message.
                            if (obj.getInt("code") == 200) {

                                // The card is made visible before any field is read, so a missing
                                // key after this leaves a visible card with only part of its
                                // content filled.
                                questionCardView.setVisibility(View.VISIBLE);
                                JSONObject jObj = obj.getJSONObject("data");

                                // Missing title, description or created_date keys throw
                                // JSONException, caught at the end, which stops the rendering at
                                // that point.
                                assignmentquestion.setText(""+jObj.getString("title"));
                                content.setText(""+jObj.getString("description"));
                                // The stored timestamp is read as year-month-day followed by
                                // hours:minutes:seconds and shown as a two-digit day, a short
                                // English month name, a comma and the year. Locale.US keeps the
                                // month names the same on every device; text in another shape
                                // throws ParseException, caught by the generic catch.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",  Locale.US);
                                SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM, yyyy",  Locale.US);
                                Date createdDate = sdf.parse(jObj.getString("created_date"));
                                String newDate = sdf1.format(createdDate);
                                date.setText((""+newDate));


                                // Rows two to six follow the document count: 2 shows row two, 3
                                // shows rows two and three, and so on up to 6, which shows all
                                // five. These calls only make rows visible, so with 0, 1 or more
                                // than 6 documents none of the five rows is changed here.
                                JSONArray documentArray = jObj.getJSONArray("documents");
                                if (documentArray.length() == 2) {
                                    secand_question.setVisibility(View.VISIBLE);

                                }
                                if (documentArray.length() == 3) {
                                    third_question.setVisibility(View.VISIBLE);
                                    secand_question.setVisibility(View.VISIBLE);
                                }
                                if (documentArray.length() == 4) {
                                    forth_question.setVisibility(View.VISIBLE);
                                    third_question.setVisibility(View.VISIBLE);
                                    secand_question.setVisibility(View.VISIBLE);
                                }
                                if (documentArray.length() == 5) {
                                    fivth_question.setVisibility(View.VISIBLE);
                                    forth_question.setVisibility(View.VISIBLE);
                                    third_question.setVisibility(View.VISIBLE);
                                    secand_question.setVisibility(View.VISIBLE);
                                }
                                if (documentArray.length() == 6) {
                                    sixth_question.setVisibility(View.VISIBLE);
                                    fivth_question.setVisibility(View.VISIBLE);
                                    forth_question.setVisibility(View.VISIBLE);
                                    third_question.setVisibility(View.VISIBLE);
                                    secand_question.setVisibility(View.VISIBLE);

                                }
                                // The loop index selects which fixed label and button get document
                                // i. Only indexes 0 to 5 have a branch, so a seventh or later
                                // document is skipped without a label or listener.
                                if (documentArray.length() != 0) {
                                    for(int i=0;i<documentArray.length();i++){
                                        if(i==0) {
                                            // The document string is declared final so the click
                                            // listener below can capture it; the listener uses the
                                            // value from this render.
                                            final String  firstDocument = documentArray.getString(0);
                                            Log.d(VolleyLog.TAG, " Document Images " + firstDocument);
                                            // The label is the text after the last slash. With no
                                            // slash lastIndexOf gives -1, so adding 1 yields 0 and
                                            // the whole string is used.
                                            String firstString = firstDocument.substring((firstDocument.lastIndexOf("/")) + 1);
                                            Log.d(VolleyLog.TAG,""+firstString);
                                            downloadquestion.setText(""+firstString);



                                            // Each render attaches a new listener to the same
                                            // button, replacing any earlier one, so the button
                                            // downloads whatever document this render saw at index
                                            // 0.
                                            download.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    String fileName;
                                                    // Stops here when write permission is still missing
                                                    // on an older Android version; mayWriteDownloads has
                                                    // already asked for it again, so the user can press
                                                    // the button once more after granting.
                                                    if (!mayWriteDownloads()) {
                                                        return;
                                                    }
                                                    // This toast appears before the existence check, so
                                                    // it also shows when the file is already present and
                                                    // nothing gets queued.
                                                    Toast.makeText(getContext(),"Downloading.....",Toast.LENGTH_LONG).show();


                                                    String url = firstDocument;
                                                    // The saved file name is the last segment in lower
                                                    // case, so a document ending in Unit One.PDF is
                                                    // saved as unit one.pdf while the label still shows
                                                    // Unit One.PDF.
                                                    String namefile = url.substring(url.lastIndexOf('/') + 1).toLowerCase();
                                                    fileName=namefile;

                                                    // The existence check uses the same public Downloads
                                                    // subfolder and lowercased name that the request
                                                    // below writes to.
                                                    File f=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + fileName);

                                                    // A file already at that path counts as downloaded:
                                                    // the click only reports its location and queues
                                                    // nothing, even if the server document changed
                                                    // since.
                                                    if(f.exists()){
                                                        Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + f ,  Toast.LENGTH_SHORT).show();
                                                    }else {
                                                        File direct =
                                                                new File("/Time Table/Notes/");
                                                        if (!direct.exists()) {
                                                            direct.mkdirs();
                                                        }

                                                        String urls = firstDocument;
                                                        // Only spaces are escaped before parsing, so Unit
                                                        // One.PDF becomes Unit%20One.PDF in the request; any
                                                        // other character goes to Uri.parse unchanged.
                                                        String url1 = urls.replaceAll(" ", "%20");

                                                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url1));
                                                        // The system notification for this download is
                                                        // titled with the app name resource and carries a
                                                        // fixed description.
                                                        request.setTitle("" + getResources().getString(R.string.app_name));

                                                        request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                        // Connectivity is checked again at click time,
                                                        // separately from the check at load time, so a list
                                                        // rendered from the cache while offline can still
                                                        // download once a connection returns.
                                                        if (Utilities.haveInternet(getActivity())) {
                                                            // Orientation value 2 is
                                                            // Configuration.ORIENTATION_LANDSCAPE. The activity
                                                            // is locked to the current orientation's sensor
                                                            // variant until this screen's view is destroyed.
                                                            if (getResources().getConfiguration().orientation == 2)
                                                                getActivity().setRequestedOrientation(
                                                                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                            else
                                                                getActivity().setRequestedOrientation(
                                                                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                            // setNotificationVisibility exists only from API 11,
                                                            // so the call is guarded by SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1.
                                                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                            }
                                                            // This destination is resolved relative to the
                                                            // public external storage root by DownloadManager.
                                                            // It is the same location as the File path checked
                                                            // above.
                                                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + fileName);
                                                            // Combining both flags in a bitmask lets the
                                                            // download run over mobile data or Wi-Fi.
                                                            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                                                            // The service is looked up from the host activity at
                                                            // click time and stored in the manager field.
                                                            manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                            // enqueue returns at once with an id; the transfer
                                                            // itself runs in the system download service, and
                                                            // this fragment does not follow its progress.
                                                            mydownloadreferce = manager.enqueue(request);
                                                        } else {
                                                            // Reached only after the Downloading toast has
                                                            // already shown, so offline the user sees both
                                                            // messages.
                                                            Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                        }
                                                    }

                                                }
                                            });
                                        }if(i==1) {
                                        // Second document, index 1: same label and download steps
                                        // as index 0, bound to downloadquestion_secand and
                                        // download_secand.
                                        final String secandDocument = documentArray.getString(1);
                                        Log.d(VolleyLog.TAG, " Document Images " + secandDocument);
                                        // For a document string with no slash the whole string
                                        // becomes the label, because lastIndexOf returns -1 and
                                        // the substring starts at 0.
                                        String secandString = secandDocument.substring((secandDocument.lastIndexOf("/")) + 1);
                                        Log.d(VolleyLog.TAG,""+secandString);
                                        downloadquestion_secand.setText(""+secandString);

                                        // The listener captures secandDocument from this render; a
                                        // later render replaces the listener with one capturing
                                        // the new value.
                                        download_secand.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                String fileName;
                                                // A refused permission check leaves nothing queued
                                                // and, because it returns first, no Downloading
                                                // toast is shown either.
                                                if (!mayWriteDownloads()) {
                                                    return;
                                                }
                                                Toast.makeText(getContext(),"Downloading.....",Toast.LENGTH_LONG).show();


                                                String url = secandDocument;
                                                // Lowercasing here means two documents whose names
                                                // differ only in case map to the same local file, so
                                                // the second of them is reported as already
                                                // downloaded.
                                                String namefile = url.substring(url.lastIndexOf('/') + 1).toLowerCase();
                                                fileName=namefile;

                                                // Checking before queueing means a second click
                                                // after a finished download only shows the stored
                                                // path instead of downloading again.
                                                File f=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + fileName);

                                                if(f.exists()){
                                                    Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + f ,  Toast.LENGTH_SHORT).show();
                                                }else {
                                                    File direct =
                                                            new File("/Time Table/Notes/");
                                                    if (!direct.exists()) {
                                                        direct.mkdirs();
                                                    }

                                                    String urls = secandDocument;
                                                    // Spaces become %20 before Uri.parse; the name used
                                                    // for the local file keeps its spaces.
                                                    String url1 = urls.replaceAll(" ", "%20");

                                                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url1));
                                                    request.setTitle("" + getResources().getString(R.string.app_name));

                                                    request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                    if (Utilities.haveInternet(getActivity())) {
                                                        // Same orientation lock as the first handler: sensor
                                                        // landscape when the current orientation is
                                                        // landscape, sensor portrait for every other value.
                                                        // The lock lasts until onDestroyView restores
                                                        // originalOrientation.
                                                        if (getResources().getConfiguration().orientation == 2)
                                                            getActivity().setRequestedOrientation(
                                                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                        else
                                                            getActivity().setRequestedOrientation(
                                                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                        // On every version above GINGERBREAD_MR1 the
                                                        // notification stays after completion so the user
                                                        // can open the finished file from it.
                                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                        }
                                                        // Destination folder and name match the path checked
                                                        // above, which keeps the existence check meaningful
                                                        // for this document.
                                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + fileName);
                                                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                                                        manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                        // Overwrites the id stored by any earlier download
                                                        // from this screen.
                                                        mydownloadreferce = manager.enqueue(request);
                                                    } else {
                                                        // Offline at click time: nothing is queued and the
                                                        // user is told to check the connection.
                                                        Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                            }
                                        });



                                    }if(i==2) {
                                        // Third document, index 2, bound to downloadquestion_third
                                        // and download_third with the same steps as the earlier
                                        // positions.
                                        final String thirdDocument = documentArray.getString(2);
                                        Log.d(VolleyLog.TAG, " Document Images " + thirdDocument);
                                        // The label keeps the original case of the last path
                                        // segment; the saved file below uses the lowercased form.
                                        String thirdString = thirdDocument.substring((thirdDocument.lastIndexOf("/")) + 1);
                                        Log.d(VolleyLog.TAG,""+thirdString);
                                        downloadquestion_third.setText(""+thirdString);


                                        // Clicking this button before a render has run uses
                                        // whatever listener the layout had, because the listener
                                        // is attached only here.
                                        download_third.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                String fileName;
                                                // Below Android 10 the click needs write permission;
                                                // from Android 10 on the check passes without
                                                // asking.
                                                if (!mayWriteDownloads()) {
                                                    return;
                                                }
                                                Toast.makeText(getContext(),"Downloading.....",Toast.LENGTH_LONG).show();


                                                String url = thirdDocument;
                                                // A document whose last segment is Notes.PDF is
                                                // stored as notes.pdf under Downloads/Time
                                                // Table/Notes.
                                                String namefile = url.substring(url.lastIndexOf('/') + 1).toLowerCase();
                                                fileName=namefile;

                                                // The public Downloads directory is resolved on
                                                // external storage, the same base that
                                                // setDestinationInExternalPublicDir uses below.
                                                File f=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + fileName);

                                                // Present file means only the path toast; the
                                                // orientation lock and enqueue below are skipped.
                                                if(f.exists()){
                                                    Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + f ,  Toast.LENGTH_SHORT).show();
                                                }else {
                                                    File direct =
                                                            new File("/Time Table/Notes/");
                                                    if (!direct.exists()) {
                                                        direct.mkdirs();
                                                    }

                                                    String urls = thirdDocument;
                                                    // Escaping only spaces: a name such as Week 3
                                                    // Set.pdf becomes Week%203%20Set.pdf in the request
                                                    // URL.
                                                    String url1 = urls.replaceAll(" ", "%20");

                                                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url1));
                                                    request.setTitle("" + getResources().getString(R.string.app_name));

                                                    request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                    // The orientation lock and the enqueue happen only
                                                    // when a connection exists; offline the screen
                                                    // orientation is left alone.
                                                    if (Utilities.haveInternet(getActivity())) {
                                                        // Value 2 selects the landscape sensor lock;
                                                        // portrait sensor lock covers every other reported
                                                        // orientation.
                                                        if (getResources().getConfiguration().orientation == 2)
                                                            getActivity().setRequestedOrientation(
                                                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                        else
                                                            getActivity().setRequestedOrientation(
                                                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                        }
                                                        // Writes to the same subfolder and lowercased name
                                                        // that the existence check above looks for.
                                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + fileName);
                                                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                                                        manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                        // Each enqueue is independent, so pressing several
                                                        // buttons queues several downloads while this field
                                                        // keeps only the last id.
                                                        mydownloadreferce = manager.enqueue(request);
                                                    } else {
                                                        Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                    }
                                                }

                                            }
                                        });

                                    }if(i==3) {
                                        // Fourth document, index 3, bound to
                                        // downloadquestion_forth and download_forth; its row
                                        // becomes visible only for counts 4, 5 and 6.
                                        final String fourthDocument = documentArray.getString(3);
                                        Log.d(VolleyLog.TAG, " Document Images " + fourthDocument);
                                        // Text after the last slash becomes the visible label for
                                        // the fourth row.
                                        String fourthString = fourthDocument.substring((fourthDocument.lastIndexOf("/")) + 1);
                                        Log.d(VolleyLog.TAG,""+fourthString);
                                        downloadquestion_forth.setText(""+fourthString);

                                        // The listener is set each time the details render, so the
                                        // fourth button always points to the document from the
                                        // latest render.
                                        download_forth.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                String fileName;
                                                // Missing permission returns before any toast or
                                                // file check.
                                                if (!mayWriteDownloads()) {
                                                    return;
                                                }
                                                Toast.makeText(getContext(),"Downloading.....",Toast.LENGTH_LONG).show();


                                                String url = fourthDocument;
                                                // Only the file part is lowercased; the URL
                                                // requested below keeps the server's original case.
                                                String namefile = url.substring(url.lastIndexOf('/') + 1).toLowerCase();
                                                fileName=namefile;

                                                // Existence is tested on the lowercased name,
                                                // matching what a completed download from this
                                                // screen writes.
                                                File f=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + fileName);

                                                if(f.exists()){
                                                    Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + f ,  Toast.LENGTH_SHORT).show();
                                                }else {
                                                    File direct =
                                                            new File("/Time Table/Notes/");
                                                    if (!direct.exists()) {
                                                        direct.mkdirs();
                                                    }

                                                    String urls = fourthDocument;
                                                    // The request URL is built from the original
                                                    // document string with spaces escaped, not from the
                                                    // lowercased file name.
                                                    String url1 = urls.replaceAll(" ", "%20");

                                                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url1));
                                                    request.setTitle("" + getResources().getString(R.string.app_name));

                                                    request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                    if (Utilities.haveInternet(getActivity())) {
                                                        // Locks rotation for the rest of this view's life
                                                        // once a download is queued from a landscape or
                                                        // portrait screen.
                                                        if (getResources().getConfiguration().orientation == 2)
                                                            getActivity().setRequestedOrientation(
                                                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                        else
                                                            getActivity().setRequestedOrientation(
                                                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                        }
                                                        // Target path under public Downloads matches the
                                                        // path tested above.
                                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + fileName);
                                                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                                                        manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                        // The returned id replaces any earlier one in
                                                        // mydownloadreferce.
                                                        mydownloadreferce = manager.enqueue(request);
                                                    } else {
                                                        Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                    }
                                                }

                                            }
                                        });


                                    }if(i==4) {
                                        // Fifth document, index 4; its row is shown only for
                                        // counts 5 and 6.
                                        final String fifthDocument = documentArray.getString(4);
                                        Log.d(VolleyLog.TAG, " Document Images " + fifthDocument);
                                        // Empty text after a trailing slash gives an empty label,
                                        // since the substring starts after that last slash.
                                        String fifthString = fifthDocument.substring((fifthDocument.lastIndexOf("/")) + 1);
                                        Log.d(VolleyLog.TAG,""+fifthString);
                                        downloadquestion_fivth.setText(""+fifthString);


                                        // This listener replaces any earlier one on download_fivth
                                        // and captures fifthDocument from this render.
                                        download_fivth.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                String fileName;
                                                // Same permission gate as the other positions: false
                                                // means a permission request is pending and no
                                                // download starts.
                                                if (!mayWriteDownloads()) {
                                                    return;
                                                }
                                                Toast.makeText(getContext(),"Downloading.....",Toast.LENGTH_LONG).show();


                                                String url = fifthDocument;
                                                // For a last segment of Exam.DOCX the stored name
                                                // becomes exam.docx.
                                                String namefile = url.substring(url.lastIndexOf('/') + 1).toLowerCase();
                                                fileName=namefile;

                                                // Combines the public Downloads directory with the
                                                // fixed Time Table/Notes subfolder and the
                                                // lowercased name.
                                                File f=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + fileName);

                                                // An existing file short-circuits the whole download
                                                // path, including the connectivity check.
                                                if(f.exists()){
                                                    Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + f ,  Toast.LENGTH_SHORT).show();
                                                }else {
                                                    File direct =
                                                            new File("/Time Table/Notes/");
                                                    if (!direct.exists()) {
                                                        direct.mkdirs();
                                                    }

                                                    String urls = fifthDocument;
                                                    // Spaces are the only characters replaced before the
                                                    // URL is parsed.
                                                    String url1 = urls.replaceAll(" ", "%20");

                                                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url1));
                                                    request.setTitle("" + getResources().getString(R.string.app_name));

                                                    request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                    // The connectivity check here decides between
                                                    // queueing and the connection toast.
                                                    if (Utilities.haveInternet(getActivity())) {
                                                        if (getResources().getConfiguration().orientation == 2)
                                                            getActivity().setRequestedOrientation(
                                                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                        else
                                                            getActivity().setRequestedOrientation(
                                                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                        }
                                                        // Destination kept identical to the checked path so
                                                        // repeated clicks are recognised.
                                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + fileName);
                                                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                                                        manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                        // The download id is stored, replacing any previous
                                                        // one.
                                                        mydownloadreferce = manager.enqueue(request);
                                                    } else {
                                                        Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                    }
                                                }

                                            }
                                        });

                                    }if(i==5) {
                                        // Sixth and last handled document, index 5; its row is
                                        // shown only when exactly six documents are listed.
                                        final String sixthDocument = documentArray.getString(5);
                                        Log.d(VolleyLog.TAG, " Document Images " + sixthDocument);
                                        // Label for the sixth row, taken after the last slash of
                                        // the document string.
                                        String sixthString = sixthDocument.substring((sixthDocument.lastIndexOf("/")) + 1);
                                        Log.d(VolleyLog.TAG,""+sixthString);
                                        downloadquestion_sixth.setText(""+sixthString);


                                        // Captures sixthDocument for this render and replaces any
                                        // listener set before.
                                        download_sixth.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                String fileName;
                                                // Permission gate shared with the other positions
                                                // through mayWriteDownloads.
                                                if (!mayWriteDownloads()) {
                                                    return;
                                                }
                                                Toast.makeText(getContext(),"Downloading.....",Toast.LENGTH_LONG).show();


                                                String url = sixthDocument;
                                                // Lowercased last segment becomes the local file
                                                // name.
                                                String namefile = url.substring(url.lastIndexOf('/') + 1).toLowerCase();
                                                fileName=namefile;

                                                // Path tested matches the destination set for the
                                                // request below.
                                                File f=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + fileName);

                                                // If present, only the path toast is shown and the
                                                // method ends without queueing.
                                                if(f.exists()){
                                                    Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + f ,  Toast.LENGTH_SHORT).show();
                                                }else {
                                                    File direct =
                                                            new File("/Time Table/Notes/");
                                                    if (!direct.exists()) {
                                                        direct.mkdirs();
                                                    }

                                                    String urls = sixthDocument;
                                                    // The original-case URL, with spaces escaped, is
                                                    // what the download service fetches.
                                                    String url1 = urls.replaceAll(" ", "%20");

                                                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url1));
                                                    request.setTitle("" + getResources().getString(R.string.app_name));

                                                    request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                    if (Utilities.haveInternet(getActivity())) {
                                                        // Landscape sensor lock when the current orientation
                                                        // is 2, portrait sensor lock otherwise, restored in
                                                        // onDestroyView.
                                                        if (getResources().getConfiguration().orientation == 2)
                                                            getActivity().setRequestedOrientation(
                                                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                        else
                                                            getActivity().setRequestedOrientation(
                                                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                        }
                                                        // Same destination folder and file name as checked
                                                        // above.
                                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + fileName);
                                                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                                                        manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                        // Queues the sixth document and records its id.
                                                        mydownloadreferce = manager.enqueue(request);
                                                    } else {
                                                        Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                    }
                                                }

                                            }
                                        });

                                    }




                                    }




                                }


                            }
                        }catch (JSONException e) {
                            // A JSONException from a missing key or bad cached text stops
                            // rendering; parts already set stay on screen.
                            e.printStackTrace();
                        }catch (Exception e) {
                            // The generic catch also covers ParseException from the date and any
                            // runtime failure during rendering.
                            e.printStackTrace();
                        }
                    }else{
                        // Offline and no cached copy for this id: only a toast, the card keeps its
                        // layout state.
                        Toast.makeText(getContext(), "No Internet Connection", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

        // Share opens FriendsFragment in place of this screen, passing the current question id and
        // a comeFrom marker.
        share_questions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                FriendsFragment friendsFragment = new FriendsFragment();

                Bundle bundle=new Bundle();
                // questionsID is read at click time, so it is 0 if no id was passed in the
                // arguments.
                bundle.putInt("question_id",questionsID);
                // The shareQuestions value tells FriendsFragment which screen opened it.
                bundle.putString("comeFrom","shareQuestions");
                friendsFragment.setArguments(bundle);

                FragmentTransaction ft1 = getActivity().getSupportFragmentManager().beginTransaction();
                ft1.replace(R.id.main_container, friendsFragment);
                ft1.commit();
            }
        });





        // Returns the inflated view; the network callbacks fill it later.
        return view;


    }


    /**
     * The key listener is attached to the root view on every resume. The view must be focusable in
     * touch mode and hold focus, or it receives no key events.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP means one press triggers one replace; the ACTION_DOWN
                // of the same press falls through to return false.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    // Replaces this screen with QuestionsFragment, the same target as the toolbar
                    // arrow.
                    FragmentTransaction ft1 = getActivity().getSupportFragmentManager().beginTransaction();
                    ft1.replace(R.id.main_container, new QuestionsFragment());
                    ft1.commit();

                    // Stores back=back in the back preferences file; commit writes synchronously,
                    // so the value is saved by the time this handler returns.
                    SharedPreferences settings1 = getActivity().getSharedPreferences("back", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = settings1.edit();
                    editor1.putString("back", "back");
                    editor1.commit();

                    // Returning true consumes the back key so the activity does not also handle
                    // it.
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Forwards a Uri to mListener when one is set; with mListener null the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach( Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener on detach means onButtonPressed no longer reaches the previous
        // host after this point.
        mListener = null;
    }

    /**
     * Puts back the orientation captured in onCreateView, which undoes any sensor lock set by a
     * download click, and closes the database instance built for this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().setRequestedOrientation(originalOrientation);
        database.close();
    }



    /**
     * Fetches one question with a GET, renders it, updates the offline cache and closes the
     * loading dialog. showDialog must have run before, and the database and view fields must
     * already be set.
     */
    public void QuestionDetailsPost(String URl) {
        // A new queue per call; whichever callback runs stops it, ending the dispatcher threads
        // that the queue started.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        JsonObjectRequest stringRequest1 = new JsonObjectRequest(Request.Method.GET,
                URl,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Stops this call's own queue first, since it serves no further request.
                        requestQueue.stop();
                        try {
                            // A copy built from the response text; it holds the same content as
                            // response.
                            JSONObject obj = new JSONObject(response.toString());
                            Log.d("RESPONSE",obj.toString());

                            // Only code 200 renders anything. Any other code leaves the card in
                            // its initial state, closes the loading dialog and shows a
                            // message.
                            if (obj.getInt("code") == 200) {

                                // Card made visible before the fields are read, as in the offline
                                // path.
                                questionCardView.setVisibility(View.VISIBLE);
                                JSONObject jObj = obj.getJSONObject("data");

                                assignmentquestion.setText(""+jObj.getString("title"));
                                content.setText(""+jObj.getString("description"));
                                // Same date handling as the offline path: server pattern in,
                                // two-digit day, short English month name, comma and year out,
                                // with Locale.US keeping month names fixed.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",  Locale.US);
                                SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM, yyyy",  Locale.US);
                                Date createdDate = sdf.parse(jObj.getString("created_date"));
                                String newDate = sdf1.format(createdDate);
                                date.setText((""+newDate));


                                // The documents array is read before caching, so a response
                                // without it throws before anything is written to the database.
                                JSONArray documentArray = jObj.getJSONArray("documents");
                                // Cache the response so the details can be shown offline
                                QuestionDetailsPojo questionDetailsPojo = new QuestionDetailsPojo();
                                // question_id and subject_id are parsed from their string form; a
                                // non-numeric value throws NumberFormatException, which the
                                // generic catch absorbs after the title, description and date are
                                // already shown.
                                questionDetailsPojo.setQuestionID(Integer.parseInt(jObj.getString("question_id")));
                                // The user id comes from the MyPrefs preferences and defaults to 0
                                // when none is stored.
                                questionDetailsPojo.setUserID(getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("userID", 0));
                                questionDetailsPojo.setSubjectID(Integer.parseInt(jObj.getString("subject_id")));


                                // The full response text is stored so the offline path in
                                // onCreateView can replay it through the same parsing later.
                                questionDetailsPojo.setQuestionDeatilsValue(response.toString());

                                // Looking up the existing row first and reusing its primary key
                                // makes the update hit that row, so reloading a question replaces
                                // its cached copy instead of adding another.
                                QuestionDetailsPojo getQuestionDetailsValues = database.getQuestionDao().getSingleQuestionDetailsByID(jObj.getInt("question_id"));
                                if (getQuestionDetailsValues != null) {
                                    questionDetailsPojo.setId(getQuestionDetailsValues.getId());

                                    // Update returns the number of rows changed, logged only.
                                    int id = database.getQuestionDao().updateQuestionDetails(questionDetailsPojo);
                                    Log.d(VolleyLog.TAG, "UpdateLayout " + id);
                                } else {
                                    // Insert returns the new row id, logged only.
                                    long id6 = database.getQuestionDao().insertOnlySingleQuestionDetails(questionDetailsPojo);

                                    Log.d(VolleyLog.TAG, " Question Details response " + id6);
                                }

                                // Same count-to-rows rule as the offline path: for 4 documents
                                // rows two, three and four are shown, and rows five and six are
                                // left as they are.
                                if (documentArray.length() == 2) {
                                    secand_question.setVisibility(View.VISIBLE);

                                }
                                if (documentArray.length() == 3) {
                                    third_question.setVisibility(View.VISIBLE);
                                    secand_question.setVisibility(View.VISIBLE);
                                }
                                if (documentArray.length() == 4) {
                                    forth_question.setVisibility(View.VISIBLE);
                                    third_question.setVisibility(View.VISIBLE);
                                    secand_question.setVisibility(View.VISIBLE);
                                }
                                if (documentArray.length() == 5) {
                                    fivth_question.setVisibility(View.VISIBLE);
                                    forth_question.setVisibility(View.VISIBLE);
                                    third_question.setVisibility(View.VISIBLE);
                                    secand_question.setVisibility(View.VISIBLE);
                                }
                                if (documentArray.length() == 6) {
                                    sixth_question.setVisibility(View.VISIBLE);
                                    fivth_question.setVisibility(View.VISIBLE);
                                    forth_question.setVisibility(View.VISIBLE);
                                    third_question.setVisibility(View.VISIBLE);
                                    secand_question.setVisibility(View.VISIBLE);

                                }
                                // A non-empty list is rendered by position; an empty one reaches
                                // the else branch below, which hides the first row as well.
                                if (documentArray.length() != 0) {
                                    for(int i=0;i<documentArray.length();i++){
                                        if(i==0) {
                                            // Index 0 feeds the top row's label and the download
                                            // button.
                                            final String  firstDocument = documentArray.getString(0);
                                            Log.d(VolleyLog.TAG, " Document Images " + firstDocument);
                                            // With no slash in the string, -1 plus 1 gives 0 and
                                            // the whole string is the label.
                                            String firstString = firstDocument.substring((firstDocument.lastIndexOf("/")) + 1);
                                            Log.d(VolleyLog.TAG,""+firstString);
                                            downloadquestion.setText(""+firstString);



                                            // Listener for the first document, replacing any set
                                            // by an earlier render, including one set from the
                                            // cached copy.
                                            download.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    String fileName;
                                                    // Below Android 10, a missing write permission
                                                    // returns here after a new permission request.
                                                    if (!mayWriteDownloads()) {
                                                        return;
                                                    }
                                                    // The Downloading toast shows before the existence
                                                    // check, so it appears even when the file is already
                                                    // there.
                                                    Toast.makeText(getContext(),"Downloading.....",Toast.LENGTH_LONG).show();


                                                    String url = firstDocument;
                                                    // Lowercased last segment becomes the local file
                                                    // name; the label above keeps the original case.
                                                    String namefile = url.substring(url.lastIndexOf('/') + 1).toLowerCase();
                                                    fileName=namefile;

                                                    // Same public Downloads path that the request
                                                    // destination below uses.
                                                    File f=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + fileName);

                                                    // Already downloaded: only the stored path is shown.
                                                    if(f.exists()){
                                                        Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + f ,  Toast.LENGTH_SHORT).show();
                                                    }else {
                                                        File direct =
                                                                new File("/Time Table/Notes/");
                                                        if (!direct.exists()) {
                                                            direct.mkdirs();
                                                        }

                                                        String urls = firstDocument;
                                                        // Spaces escaped to %20; other characters are passed
                                                        // to Uri.parse as they are.
                                                        String url1 = urls.replaceAll(" ", "%20");

                                                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url1));
                                                        request.setTitle("" + getResources().getString(R.string.app_name));

                                                        request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                        // Connectivity checked again when the button is
                                                        // pressed, independent of the check that led to this
                                                        // online load.
                                                        if (Utilities.haveInternet(getActivity())) {
                                                            // Rotation is locked to the sensor variant of the
                                                            // current orientation until onDestroyView.
                                                            if (getResources().getConfiguration().orientation == 2)
                                                                getActivity().setRequestedOrientation(
                                                                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                            else
                                                                getActivity().setRequestedOrientation(
                                                                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                            // Keeps the completion notification on every version
                                                            // above GINGERBREAD_MR1.
                                                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                            }
                                                            // Destination matching the path checked above.
                                                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + fileName);
                                                            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                                                            manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                            // Queues the download and keeps only this newest id.
                                                            mydownloadreferce = manager.enqueue(request);
                                                        } else {
                                                            Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                        }
                                                    }

                                                }
                                            });
                                        }if(i==1) {
                                        // Unlike the other positions, index 1 here does not log
                                        // the full document string before deriving the label.
                                        final String secandDocument = documentArray.getString(1);
                                        String secandString = secandDocument.substring((secandDocument.lastIndexOf("/")) + 1);
                                        Log.d(VolleyLog.TAG,""+secandString);
                                        downloadquestion_secand.setText(""+secandString);

                                        // Listener for the second row, holding secandDocument from
                                        // this response.
                                        download_secand.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                String fileName;
                                                // Permission gate; a refused check queues nothing
                                                // and shows no toast.
                                                if (!mayWriteDownloads()) {
                                                    return;
                                                }
                                                Toast.makeText(getContext(),"Downloading.....",Toast.LENGTH_LONG).show();


                                                String url = secandDocument;
                                                // For a last segment of Lab Sheet.PDF the stored
                                                // file is lab sheet.pdf.
                                                String namefile = url.substring(url.lastIndexOf('/') + 1).toLowerCase();
                                                fileName=namefile;

                                                // Existence is checked on the lowercased name.
                                                File f=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + fileName);

                                                // Present file: path toast only, no request.
                                                if(f.exists()){
                                                    Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + f ,  Toast.LENGTH_SHORT).show();
                                                }else {
                                                    File direct =
                                                            new File("/Time Table/Notes/");
                                                    if (!direct.exists()) {
                                                        direct.mkdirs();
                                                    }

                                                    String urls = secandDocument;
                                                    // Space escaping applies only to the request URL,
                                                    // not to the stored name.
                                                    String url1 = urls.replaceAll(" ", "%20");

                                                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url1));
                                                    request.setTitle("" + getResources().getString(R.string.app_name));

                                                    request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                    // Offline at click time leads to the connection
                                                    // toast instead of a download.
                                                    if (Utilities.haveInternet(getActivity())) {
                                                        // Same landscape-or-portrait sensor lock as the
                                                        // other handlers.
                                                        if (getResources().getConfiguration().orientation == 2)
                                                            getActivity().setRequestedOrientation(
                                                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                        else
                                                            getActivity().setRequestedOrientation(
                                                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                        }
                                                        // Same folder and name as the existence check.
                                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + fileName);
                                                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                                                        manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                        // Records the id of this download, replacing the
                                                        // previous one.
                                                        mydownloadreferce = manager.enqueue(request);
                                                    } else {
                                                        Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                            }
                                        });



                                    }if(i==2) {
                                        // Third document from the server response, bound to the
                                        // third row's label and button.
                                        final String thirdDocument = documentArray.getString(2);
                                        Log.d(VolleyLog.TAG, " Document Images " + thirdDocument);
                                        // Label taken after the last slash, original case kept.
                                        String thirdString = thirdDocument.substring((thirdDocument.lastIndexOf("/")) + 1);
                                        Log.d(VolleyLog.TAG,""+thirdString);
                                        downloadquestion_third.setText(""+thirdString);


                                        // Captures thirdDocument for this response and replaces
                                        // earlier listeners on download_third.
                                        download_third.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                String fileName;
                                                // Same permission rule: from Android 10 on, this
                                                // check passes without a request.
                                                if (!mayWriteDownloads()) {
                                                    return;
                                                }
                                                Toast.makeText(getContext(),"Downloading.....",Toast.LENGTH_LONG).show();


                                                String url = thirdDocument;
                                                // Lowercasing aligns the checked name with the name
                                                // written by the download below.
                                                String namefile = url.substring(url.lastIndexOf('/') + 1).toLowerCase();
                                                fileName=namefile;

                                                // Public Downloads directory plus Time Table/Notes
                                                // and the lowercased name.
                                                File f=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + fileName);

                                                // An existing file skips the network check and the
                                                // request entirely.
                                                if(f.exists()){
                                                    Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + f ,  Toast.LENGTH_SHORT).show();
                                                }else {
                                                    File direct =
                                                            new File("/Time Table/Notes/");
                                                    if (!direct.exists()) {
                                                        direct.mkdirs();
                                                    }

                                                    String urls = thirdDocument;
                                                    // Only spaces are encoded before parsing.
                                                    String url1 = urls.replaceAll(" ", "%20");

                                                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url1));
                                                    request.setTitle("" + getResources().getString(R.string.app_name));

                                                    request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                    // Queueing happens only with a connection present at
                                                    // click time.
                                                    if (Utilities.haveInternet(getActivity())) {
                                                        if (getResources().getConfiguration().orientation == 2)
                                                            getActivity().setRequestedOrientation(
                                                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                        else
                                                            getActivity().setRequestedOrientation(
                                                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                        }
                                                        // Destination identical to the checked path.
                                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + fileName);
                                                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                                                        manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                        // Id of this request replaces the stored one.
                                                        mydownloadreferce = manager.enqueue(request);
                                                    } else {
                                                        Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                    }
                                                }

                                            }
                                        });

                                    }if(i==3) {
                                        // Fourth document from the server response; its row is
                                        // visible only for counts 4 to 6.
                                        final String fourthDocument = documentArray.getString(3);
                                        Log.d(VolleyLog.TAG, " Document Images " + fourthDocument);
                                        // Last path segment becomes the fourth label.
                                        String fourthString = fourthDocument.substring((fourthDocument.lastIndexOf("/")) + 1);
                                        Log.d(VolleyLog.TAG,""+fourthString);
                                        downloadquestion_forth.setText(""+fourthString);

                                        // Listener bound to this response's fourth document.
                                        download_forth.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                String fileName;
                                                // Returns without any user message besides the
                                                // system permission prompt when permission is
                                                // missing.
                                                if (!mayWriteDownloads()) {
                                                    return;
                                                }
                                                Toast.makeText(getContext(),"Downloading.....",Toast.LENGTH_LONG).show();


                                                String url = fourthDocument;
                                                // Stored file name is the lowercased last segment.
                                                String namefile = url.substring(url.lastIndexOf('/') + 1).toLowerCase();
                                                fileName=namefile;

                                                // Checked path matches the request destination
                                                // below.
                                                File f=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + fileName);

                                                // File found: only its path is reported.
                                                if(f.exists()){
                                                    Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + f ,  Toast.LENGTH_SHORT).show();
                                                }else {
                                                    File direct =
                                                            new File("/Time Table/Notes/");
                                                    if (!direct.exists()) {
                                                        direct.mkdirs();
                                                    }

                                                    String urls = fourthDocument;
                                                    // Spaces escaped for the request URL.
                                                    String url1 = urls.replaceAll(" ", "%20");

                                                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url1));
                                                    request.setTitle("" + getResources().getString(R.string.app_name));

                                                    request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                    // Offline at click time shows the connection toast.
                                                    if (Utilities.haveInternet(getActivity())) {
                                                        // Orientation lock until the view is destroyed.
                                                        if (getResources().getConfiguration().orientation == 2)
                                                            getActivity().setRequestedOrientation(
                                                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                        else
                                                            getActivity().setRequestedOrientation(
                                                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                        }
                                                        // Same destination as the checked path.
                                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + fileName);
                                                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                                                        manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                        // The latest id replaces the previous one.
                                                        mydownloadreferce = manager.enqueue(request);
                                                    } else {
                                                        Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                    }
                                                }

                                            }
                                        });


                                    }if(i==4) {
                                        // Fifth document from the server response; its row shows
                                        // only for counts 5 and 6.
                                        final String fifthDocument = documentArray.getString(4);
                                        Log.d(VolleyLog.TAG, " Document Images " + fifthDocument);
                                        // Label after the last slash, in original case.
                                        String fifthString = fifthDocument.substring((fifthDocument.lastIndexOf("/")) + 1);
                                        Log.d(VolleyLog.TAG,""+fifthString);
                                        downloadquestion_fivth.setText(""+fifthString);


                                        // Listener bound to this response's fifth document.
                                        download_fivth.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                String fileName;
                                                // Permission gate before any toast or file work.
                                                if (!mayWriteDownloads()) {
                                                    return;
                                                }
                                                Toast.makeText(getContext(),"Downloading.....",Toast.LENGTH_LONG).show();


                                                String url = fifthDocument;
                                                // Lowercased file name for local storage.
                                                String namefile = url.substring(url.lastIndexOf('/') + 1).toLowerCase();
                                                fileName=namefile;

                                                // Path under public Downloads checked for an earlier
                                                // copy.
                                                File f=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + fileName);

                                                // Earlier copy found: no request is queued.
                                                if(f.exists()){
                                                    Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + f ,  Toast.LENGTH_SHORT).show();
                                                }else {
                                                    File direct =
                                                            new File("/Time Table/Notes/");
                                                    if (!direct.exists()) {
                                                        direct.mkdirs();
                                                    }

                                                    String urls = fifthDocument;
                                                    // Space escaping for the request URL only.
                                                    String url1 = urls.replaceAll(" ", "%20");

                                                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url1));
                                                    request.setTitle("" + getResources().getString(R.string.app_name));

                                                    request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                    // Queues only with a connection present at click
                                                    // time.
                                                    if (Utilities.haveInternet(getActivity())) {
                                                        if (getResources().getConfiguration().orientation == 2)
                                                            getActivity().setRequestedOrientation(
                                                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                        else
                                                            getActivity().setRequestedOrientation(
                                                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                        }
                                                        // Destination kept identical to the checked path.
                                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + fileName);
                                                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                                                        manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                        // Stores this request's id.
                                                        mydownloadreferce = manager.enqueue(request);
                                                    } else {
                                                        Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                    }
                                                }

                                            }
                                        });

                                    }if(i==5) {
                                        // Sixth and last handled document from the server
                                        // response; a seventh or later entry gets no row.
                                        final String sixthDocument = documentArray.getString(5);
                                        Log.d(VolleyLog.TAG, " Document Images " + sixthDocument);
                                        // Label after the last slash for the sixth row.
                                        String sixthString = sixthDocument.substring((sixthDocument.lastIndexOf("/")) + 1);
                                        Log.d(VolleyLog.TAG,""+sixthString);
                                        downloadquestion_sixth.setText(""+sixthString);


                                        // Listener bound to this response's sixth document.
                                        download_sixth.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                String fileName;
                                                // Same permission gate as the other rows.
                                                if (!mayWriteDownloads()) {
                                                    return;
                                                }
                                                Toast.makeText(getContext(),"Downloading.....",Toast.LENGTH_LONG).show();


                                                String url = sixthDocument;
                                                // Lowercased last segment as the local name.
                                                String namefile = url.substring(url.lastIndexOf('/') + 1).toLowerCase();
                                                fileName=namefile;

                                                // Path checked for an earlier copy.
                                                File f=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Time Table/Notes/" + fileName);

                                                // Earlier copy found: path toast and nothing queued.
                                                if(f.exists()){
                                                    Toast.makeText(getContext(), "The File has been downloaded and stored in your SD card path " + f ,  Toast.LENGTH_SHORT).show();
                                                }else {
                                                    File direct =
                                                            new File("/Time Table/Notes/");
                                                    if (!direct.exists()) {
                                                        direct.mkdirs();
                                                    }

                                                    String urls = sixthDocument;
                                                    // Spaces escaped before Uri.parse.
                                                    String url1 = urls.replaceAll(" ", "%20");

                                                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url1));
                                                    request.setTitle("" + getResources().getString(R.string.app_name));

                                                    request.setDescription("File is downloading.. Check My-Campus Pro folder");

                                                    // Connectivity check at click time decides between
                                                    // queueing and the toast.
                                                    if (Utilities.haveInternet(getActivity())) {
                                                        if (getResources().getConfiguration().orientation == 2)
                                                            getActivity().setRequestedOrientation(
                                                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                                        else
                                                            getActivity().setRequestedOrientation(
                                                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                        }
                                                        // Same destination as the checked path.
                                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Time Table/Notes/" + fileName);
                                                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                                                        manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                                        // Queues the sixth document and records its id.
                                                        mydownloadreferce = manager.enqueue(request);
                                                    } else {
                                                        Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                                                    }
                                                }

                                            }
                                        });

                                    }




                                    }

                                } else {
                                    // With no documents the first row is hidden too, so the card
                                    // shows only the title, description and date.
                                    first_question.setVisibility(View.GONE);
                                }


                                // The loading dialog closes only after every row is set up and the
                                // cache is written; the check skips the dismissal if the dialog is
                                // already gone.
                                if (dialog != null && dialog.isShowing()) {
                                    stopAnim();
                                    dialog.dismiss();
                                }
                            } else {
                                // A code other than 200 closes the loading dialog and tells the
                                // user, leaving the cache untouched.
                                dismissLoadingWithMessage("Unable to load question details");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Stops this call's queue before anything else, as in the success path.
                        requestQueue.stop();
                        // After the fragment detaches, getContext returns null; returning here
                        // skips the toasts and the dialog handling.
                        if (getContext() == null) {
                            return;
                        }
                        if (dialog != null && dialog.isShowing()) {
                            stopAnim();
                            dialog.dismiss();
                        }
                        // Two toasts follow each other: a generic connection hint and the raw
                        // error text.
                        Toast.makeText(getActivity(),"Check your Internet Connection",Toast.LENGTH_LONG).show();
                        Toast.makeText(getContext(),"error"+error.toString(),Toast.LENGTH_LONG).show();
                        Log.d("TAG", error.toString());
                        // Only a ServerError carrying a body has an extra effect, a toast with the
                        // HTTP status code; every other error type ends after the toasts and the
                        // log line.
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        } else if (error instanceof AuthFailureError) {

                        } else if (error instanceof ServerError) {
                            NetworkResponse response = error.networkResponse;

                            if (response != null && response.data != null) {
                                Toast.makeText(getContext(), "Err  " + response.statusCode, Toast.LENGTH_LONG).show();
                                int errorCode = response.statusCode;
                            }

                        } else if (error instanceof NetworkError) {
                        } else if (error instanceof ParseError) {

                        }
                    }
                }
        ) {
            // Headers sent with the GET. No body is sent because null was passed as the request
            // JSON, so the declared content type describes nothing transmitted.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headersSys = new HashMap<String, String>();
                headersSys.put("Application", "application/json");
                headersSys.put("Content-Type", "application/json");

                return headersSys;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Timeout of 50000 ms, one retry, multiplier 1.0. Volley grows the timeout by timeout
        // times multiplier on each retry, so the retry waits 100000 ms and the error listener can
        // take about 150 seconds to run.
        stringRequest1.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        requestQueue.add(stringRequest1);


    }

    /**
     * Asks the server to delete the question and, on code 200, removes the local row and returns
     * to QuestionsFragment. It runs only after the confirm button with a connection present, and
     * showDialog has already run.
     */
    public void deleteQuestionsPost(String URl) {
        Log.d(VolleyLog.TAG,"Delete Questions");

        Log.d(VolleyLog.TAG," Url "+URl);
        // A separate queue for this one request, stopped in whichever callback fires.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        // The delete is sent as a GET, with the id already in the path built by the caller.
        JsonObjectRequest stringRequest1 = new JsonObjectRequest(Request.Method.GET,
                URl,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        requestQueue.stop();
                        // A detached fragment has no context; returning here avoids the toast, the
                        // database call and the fragment transaction.
                        if (getContext() == null) {
                            return;
                        }
                        try {

                            JSONObject obj = new JSONObject(response.toString());
                            Log.d("JSON RESPONSE",String.valueOf(obj));

                            // Local deletion and navigation happen only after the server confirms
                            // with code 200. Any other code keeps the local row, closes the
                            // loading dialog and shows a message.
                            if (obj.getInt("code") == 200) {


                                String inter=" Questions Deleted Successfully ";

                                // The success toast shows before the local row is removed.
                                Toast.makeText(getContext(),inter,Toast.LENGTH_SHORT).show();

                                QuestionsPojo questionsPojo = new QuestionsPojo();

                                Log.d(VolleyLog.TAG, "Questions ID before delete" + questionsID);
                                questionsPojo.setQuestionID(questionsID);

                                // The local row is removed only after the server answers with 200,
                                // so a failed server delete leaves it in place.
                                database.getQuestionDao().deleteQuestions(questionsID);

                                Log.d(VolleyLog.TAG, "Delete Question in DB successfully ID");

                                // The loading dialog is closed before QuestionsFragment replaces
                                // this screen.
                                if (dialog != null && dialog.isShowing()) {
                                    stopAnim();
                                    dialog.dismiss();
                                }
                                // Replacing this fragment destroys its view, which restores the
                                // orientation and closes the database in onDestroyView.
                                FragmentTransaction ft1 = getActivity().getSupportFragmentManager().beginTransaction();
                                ft1.replace(R.id.main_container, new QuestionsFragment());
                                ft1.commit();
                            } else {
                                // A code other than 200 keeps the local row, closes the loading
                                // dialog and shows a message.
                                dismissLoadingWithMessage("Unable to delete the question");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Stops this call's queue before handling the error.
                        requestQueue.stop();
                        if (getContext() == null) {
                            return;
                        }
                        // Any failure, including a server error status, shows the same connection
                        // toast.
                        Toast.makeText(getContext(),"Check Your Internet Connection",Toast.LENGTH_LONG).show();

                        // Dismissal is guarded because the dialog may already be closed.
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
                                int errorCode = response.statusCode;
                            }
                        } else if (error instanceof NetworkError) {
                        } else if (error instanceof ParseError) {
                        }
                    }
                }
        ) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headersSys = new HashMap<String, String>();
                headersSys.put("Application", "application/json");
                headersSys.put("Content-Type", "application/json");

                return headersSys;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Same 50000 ms timeout with one retry as the details request, so a failure can take about
        // 150 seconds to report.
        stringRequest1.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        requestQueue.add(stringRequest1);

    }
    /**
     * Requests read and write storage together. It returns early below API 21 (LOLLIPOP) and when
     * both are already granted; otherwise the system dialog opens with
     * REQUEST_WRITE_STORAGE_REQUEST_CODE.
     */
    private void requestAppPermissions() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        if (hasReadPermissions() && hasWritePermissions()) {
            return;
        }

        // requestPermissions returns at once and the answer arrives later, so code right after
        // this call cannot assume either permission is granted.
        ActivityCompat.requestPermissions(getActivity(), new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}
                , REQUEST_WRITE_STORAGE_REQUEST_CODE);
    }

    /**
     * True only when READ_EXTERNAL_STORAGE is granted to this fragment's context.
     */
    private boolean hasReadPermissions() {
        return (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is granted to this fragment's context.
     */
    private boolean hasWritePermissions() {
        return (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Before Android 10 a download into the public Downloads folder needs the write permission.
     * Without it the permission is asked for again and false is returned, so no download starts.
     */
    private boolean mayWriteDownloads() {
        // Because of the short-circuit, hasWritePermissions is evaluated only below Android 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || hasWritePermissions()) {
            return true;
        }
        requestAppPermissions();
        return false;
    }

    /**
     * Inflates subject_menu; onPrepareOptionsMenu then hides the items this screen does not offer.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.subject_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }


    /**
     * Hides search, settings, save and goto-settings. findItem results are used without null
     * checks, so subject_menu must define all four ids or this method throws.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(false);
        MenuItem item1 = menu.findItem(R.id.action_settings);
        item1.setVisible(false);
        MenuItem item2 = menu.findItem(R.id.action_save);
        item2.setVisible(false);
        MenuItem item3 = menu.findItem(R.id.action_goto_settings);
        item3.setVisible(false);


    }

    /**
     * Search shows a toast and consumes the selection; every other id goes to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_search) {
            Toast.makeText(getActivity(), "Search Icon Click", Toast.LENGTH_SHORT).show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * Builds a fresh title-less loading dialog with a transparent background on each call and
     * stores it in the dialog field, replacing any earlier reference. avi is rebound to the new
     * layout, then its animation is started.
     */
    public void showDialog() {
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.common_loading);

        avi = (AVLoadingIndicatorView) dialog.findViewById(R.id.avi);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        startAnim();
    }

    /**
     * Starts the animation of the indicator bound by the last showDialog call.
     */
    void startAnim(){
        avi.show();
    }

    /**
     * Hides the indicator; callers check the dialog first, so avi has been set by then.
     */
    void stopAnim(){
        avi.hide();
    }

    /**
     * Shared failure path for non-200 codes: closes the loading dialog if it is still up, and
     * shows the message only while the fragment is attached.
     */
    private void dismissLoadingWithMessage(String message) {
        if (dialog != null && dialog.isShowing()) {
            stopAnim();
            dialog.dismiss();
        }
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Callback for passing a Uri to the host. mListener is typed with NotesDetailsFragment's
     * interface instead of this one.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
