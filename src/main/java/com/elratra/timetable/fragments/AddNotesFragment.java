/*
 * Builds the form that adds a note or, when created with the argument "question", a question
 * paper: a subject spinner, a required description, a share checkbox and up to six attachment
 * tiles. The spinner is filled from a local Room database for the user and timetable kept in
 * shared preferences. Tapping a tile stores its number in Attach and opens a Gallery/Document
 * chooser. The picked file returns through onActivityResult, is checked or compressed, and is
 * Base64-encoded by getStringFile into encodeArray. The Save menu item runs validation, which
 * posts a JSON body through Retrofit and, on a body code of 200, swaps in the matching tab
 * fragment.
 */
package com.elratra.timetable.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.Room;

import com.crashlytics.android.Crashlytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.others.Config;
import com.elratra.timetable.others.FilePath;
import com.elratra.timetable.others.RetrofitClient;

import id.zelory.compressor.Compressor;

import io.fabric.sdk.android.Fabric;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Must be hosted by MainActivity, because onCreateView casts the host activity to reach its
 * toolbar.
 */
public class AddNotesFragment extends Fragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back; the value under the first key
     * switches the form into question mode.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The "MyPrefs" preferences, read once in onCreateView for the logged-in userID.
     */
    SharedPreferences shared;
    /**
     * Subject titles in the order the DAO returned them; spinner position i shows
     * subjectArray.get(i).
     */
    ArrayList<String> subjectArray;
    /**
     * Request code for the gallery picker, matched in onActivityResult.
     */
    static final int PICK_IMAGE_REQUEST = 1;
    TextView upload, save, share;
    TextView tsubtitle, tdescription, addnotes;
    EditText esubtitle, editDescription;

    public int flag;
    /**
     * File paths last picked for tiles 1 to 6 respectively, written by both the image and the
     * document branches.
     */
    String path_name1, path_name2, path_name3, path_name4, path_name5, path_name6;
    private String mParam1;
    private String mParam2;
    /**
     * imagedisplay1 to imagedisplay6 are the attachment tiles; a gallery pick into tile n (n below
     * 6) makes tile n+1 visible.
     */
    ImageView imagepick, imagedisplay1, imagedisplay2, imagedisplay3, imagedisplay4, imagedisplay5, imagedisplay6, backpress;
    LinearLayout ll1, ll2, ll3, ll4, ll5, ll6;
    CardView cardView;
    /**
     * Content Uri of the latest document pick; onActivityResult sets it just before
     * uploadMultipart resolves it to a path.
     */
    private Uri filePath;
    /**
     * Number of storage permissions that premission() found already granted; upload() opens a
     * picker only when it reaches 2.
     */
    int pre;
    private static final int SELECT_PHOTO = 1;

    /**
     * Request codes that premission() passes to askForPermission for the write and read
     * permissions.
     */
    static final Integer WRITE_EXST = 0x3;
    static final Integer READ_EXST = 0x4;
    private static final int STORAGE_PERMISSION_CODE = 123;
    /**
     * Request code used by requestAppPermissions for its combined read and write request.
     */
    private static final int REQUEST_WRITE_STORAGE_REQUEST_CODE = 0;
    private OnFragmentInteractionListener mListener;
    String contract_id;
    /**
     * Tile number (1 to 6) that the next picker result belongs to; a tile click sets it before
     * upload(), and a result arriving while it is 0 changes nothing.
     */
    int Attach, Lenth;

    ArrayList<String> subIDArray;
    HashMap<Integer, String> imageHashMap;
    /**
     * Kept in a field so the choice listener, which is built before create() returns the dialog,
     * can dismiss it.
     */
    AlertDialog alertDialog1;
    /**
     * Base64 text of each attachment. A slot is overwritten when it exists and appended otherwise,
     * so index i equals tile i+1 only when tiles are filled in order. A first pick into tile 3 on
     * an empty list lands at index 0.
     */
    ArrayList<String> encodeArray, encode_array1;
    Spinner spinNotes;
    /**
     * Created in onCreateView and closed in onDestroyView; its queries run synchronously on the UI
     * thread.
     */
    AppDatabase database;
    private static String TAG = "AddNotesActivity";
    /**
     * subjectID comes from the spinner's title lookup, userID from preferences (0 when nobody is
     * stored), and shareChecked mirrors the checkbox as 1 or 0.
     */
    int subjectID = 0, userID = 0, shareChecked = 0;
    /** Made by newInstance("question", null) for QuestionTabFragment: the form adds a question paper. */
    boolean question = false;
    /**
     * Rebuilt on each post from the non-empty entries of encodeArray.
     */
    ArrayList<String> imageList;
    CheckBox sharecheck;


    /**
     * Request code for the document chooser; it differs from the gallery code 1, so
     * onActivityResult can tell the two apart.
     */
    private int PICK_PDF_REQUEST = 100;
    /**
     * stid is the 1-based spinner position; timetableID is read from the "timetable" preferences,
     * with 0 meaning none.
     */
    int stid = 0, timetableID = 0;

    /**
     * Enabling the options menu is what routes the Save item to onOptionsItemSelected and so to
     * validation.
     */
    public AddNotesFragment() {
        // Required empty public constructor
        setHasOptionsMenu(true);
    }

    /**
     * Arguments go through a Bundle so the fragment manager can restore them when it recreates the
     * fragment through the empty constructor.
     */
    public static AddNotesFragment newInstance(String param1, String param2) {
        AddNotesFragment fragment = new AddNotesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // Calling equals on the literal keeps this false instead of throwing when the first
            // argument is null.
            question = "question".equals(mParam1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_add_notes, container, false);
        // Starts the crash reporter each time the view is built.
        Fabric.with(getContext(), new Crashlytics());

        ((MainActivity)getActivity()).toolbar.setTitle(question ? "Add Question Paper" : "Add Notes");
        ((MainActivity)getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        ((MainActivity)getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation arrow replaces this fragment with its tab host in
                // main_container without adding a back-stack entry.
                FragmentManager manager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                Fragment nextFragment = question ? new QuestionTabFragment() : new NotesTabFragment();
                transaction.replace(R.id.main_container, nextFragment);
                transaction.commit();
            }
        });

        //BackButton Flag
        SharedPreferences pre = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE);
        // Records which form is open under "backbutton"; commit writes it synchronously before the
        // rest of the setup runs.
        SharedPreferences.Editor editor = pre.edit();
        editor.putString("backbutton", question ? "addQuestion" : "addnotes");
        editor.commit();

        // Main-thread queries are allowed because the subject list and the title lookup in the
        // spinner listener query the database directly on the UI thread.
        database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable").allowMainThreadQueries().build();
        spinNotes = view.findViewById(R.id.spinnotes);
        encodeArray = new ArrayList<String>();
        tsubtitle = view.findViewById(R.id.tsubtitle);
        tdescription = view.findViewById(R.id.tdescription);
        esubtitle = view.findViewById(R.id.esubtitle);
        upload = view.findViewById(R.id.upload);
        share = view.findViewById(R.id.share);
        sharecheck = view.findViewById(R.id.sharecheck);
        editDescription = view.findViewById(R.id.edescription);
        imagedisplay1 = view.findViewById(R.id.imagedisplay1);
        imagedisplay2 = view.findViewById(R.id.imagedisplay2);
        imagedisplay3 = view.findViewById(R.id.imagedisplay3);
        imagedisplay4 = view.findViewById(R.id.imagedisplay4);
        imagedisplay5 = view.findViewById(R.id.imagedisplay5);
        imagedisplay6 = view.findViewById(R.id.imagedisplay6);
        cardView = view.findViewById(R.id.card_view);
        imageList = new ArrayList<>();
        imageHashMap = new HashMap<>();
        shared = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        userID = shared.getInt("userID", 0);
        SharedPreferences timePref = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE);
        timetableID = timePref.getInt("timetable_id", 0);
        // Subjects load only when both a user and a timetable are stored; otherwise the spinner
        // gets no adapter, its selection stays null, and validation refuses to post.
        if (userID != 0) {
            Log.d(TAG, " User ID " + userID);
            if (timetableID != 0) {
                Log.d(TAG, "Time Table Id is" + timetableID);
                getSubjectFromServer(Config.URL + "/list_subject?user_id=" + userID + "&timetable_id=" + timetableID);
            }
        }


        // The checkbox only updates shareChecked; the value is read when the post body is built.
        sharecheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    shareChecked = 1;
                    Log.d(TAG, "Share checked " + shareChecked);
                } else {
                    shareChecked = 0;
                    Log.d(TAG, "Share checked  " + shareChecked);
                }
            }
        });


        // Each tile writes its own number into Attach before opening the chooser, so the picker
        // result lands in that tile's display and slot.
        imagedisplay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Attach = 1;
                upload();

            }
        });
        imagedisplay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Attach = 2;
                upload();

            }
        });
        imagedisplay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Attach = 3;
                upload();
            }
        });
        imagedisplay4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Attach = 4;
                upload();
            }
        });
        imagedisplay5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Attach = 5;
                upload();
            }
        });
        imagedisplay6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Attach = 6;
                upload();
            }
        });

        Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
        tsubtitle.setTypeface(type);
        tdescription.setTypeface(type);
        upload.setTypeface(type);
        editDescription.setTypeface(type);
        // Html.fromHtml renders the red asterisk that marks the subject and description as
        // required.
        tsubtitle.setText(Html.fromHtml("Subject Title " + "<font color='#EE0000'>" + "*" + "</font>"));
        tdescription.setText(Html.fromHtml("Description " + "<font color='#EE0000'>" + "*" + "</font>"));
        upload.setText(Html.fromHtml("Upload Documents(Add Size Below 15mb)"));
        return view;
    }


    /**
     * Forwards the Uri to the listener only when one is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener keeps a detached fragment from holding a reference to its former
        // host.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView builds a new database object each time the view is created, so each one is
        // closed when its view is destroyed; the null check covers a view torn down before the
        // build.
        if (database != null) {
            database.close();
        }
    }

    // Stores a tile's encoded file at its index, or appends it while the lower tiles are empty.
    private void putEncoded(int index, String encoded) {
        // With two entries, index 1 is overwritten in place, while index 4 is appended and ends up
        // at position 2.
        if (encodeArray.size() > index) {
            encodeArray.set(index, encoded);
        } else {
            encodeArray.add(encoded);
        }
    }

    /**
     * Callback a host can implement to receive a Uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Reads the subjects of the current timetable and user from the local database, shows their
     * titles in the spinner, and attaches the listener that maps a chosen title to subjectID.
     */
    public void getSubjectFromServer(String urlNotice) {

        // Both lists are created anew on every call, so a reload does not append onto earlier
        // titles.
        subjectArray = new ArrayList<>();
        subIDArray = new ArrayList<>();

        // With no timetable stored, the spinner keeps no adapter and no listener.
        if (timetableID != 0) {
            Log.d(TAG, " No Internet Connections");
            List<InsertSubjectPojo> subjectList = database.getSubjectDao().getAllSubjects(timetableID, userID);
            // A non-null empty list still installs an empty adapter, leaving the selection null.
            if (subjectList != null) {
                Log.d(TAG, "Subject list size " + subjectList.size());
                for (int i = 0; i < subjectList.size(); i++) {
                    InsertSubjectPojo subjectPojo = new InsertSubjectPojo();
                    subjectPojo.setSubjectID(subjectList.get(i).getSubjectID());
                    subjectPojo.setTimeTableId(subjectList.get(i).getTimeTableId());
                    subjectPojo.setSubjectTitle(subjectList.get(i).getSubjectTitle());
                    subjectPojo.setSubjectColorCode(subjectList.get(i).getSubjectColorCode());
                    subjectArray.add(subjectList.get(i).getSubjectTitle());

                }
                Log.d(TAG, "SubjectArray in AddExam Fragment" + subjectArray.toString());
                // The adapter shows subjectArray directly, so spinner positions follow the DAO's
                // row order.
                ArrayAdapter aa = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, subjectArray);
                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinNotes.setAdapter(aa);
            } else {
                Log.d(TAG, "Get All Subject is empty ");
            }
            // The listener is attached even when no subject list came back.
            spinNotes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Position is 0-based, so choosing the third title sets stid to 3.
                    stid = spinNotes.getSelectedItemPosition() + 1;
                    String value = spinNotes.getSelectedItem().toString();
                    Log.d(TAG, " Get Selected Item" + value);
                    // The subject id comes from a lookup by title, not by position; when nothing
                    // matches, subjectID keeps its earlier value, which is 0 before any match.
                    InsertSubjectPojo subIdArray = database.getSubjectDao().getSubIdByTitle(value);
                    if (subIdArray != null) {
                        subjectID = subIdArray.getReturnSubjectID();
                        Log.d(TAG, "getSubject ID" + subIdArray.getReturnSubjectID());
                    } else {
                        Log.d(TAG, "SUBJECT ID IS EMPTY");
                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }

    }

    /**
     * Builds the JSON body from the form and the encoded attachments, posts it asynchronously, and
     * blocks the screen with a progress dialog until the call ends.
     */
    public void PostNotesInServer() {
        final ProgressDialog progress = new ProgressDialog(getContext());
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        // The dialog cannot be dismissed by the user. It closes when the call fails or a reply
        // arrives.
        progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
        progress.show();

        // The body carries user_id, subject_id, title, description, the 0/1 share flag and the
        // documents array.
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("user_id", userID);
        jsonBody.addProperty("subject_id", subjectID);
        // The title sent is the selected subject's title text.
        jsonBody.addProperty("title", spinNotes.getSelectedItem().toString());
        jsonBody.addProperty("description", editDescription.getText().toString());
        jsonBody.addProperty("share", shareChecked);
        JSONObject imageO = new JSONObject();




        // Every encoded attachment is copied into imageList, and imageList is then copied into the
        // "documents" JSON array. A file that could not be read left "" and is not sent.
        imageList.clear();
        // For encodeArray ["A", "", "C"], imageList becomes ["A", "C"] and two documents are
        // posted.
        for (int i = 0; i < encodeArray.size(); i++) {
            if (!encodeArray.get(i).isEmpty()) {
                imageList.add(encodeArray.get(i));
            }

            Log.d(TAG, " ImageListEntry Value " + imageList.size());
            Log.d("Image List", "" + imageList.toString());

        }
        // A Gson array of plain strings, one Base64 text per document.
        final JsonArray lastCommentArray = new JsonArray();

        for (int i = 0; i < imageList.size(); i++) {


            lastCommentArray.add(imageList.get(i));
        }

        Log.d("size of array", "" + lastCommentArray.size());
        Log.d("Array Imports", "" + lastCommentArray.toString());
        jsonBody.add("documents", lastCommentArray);

        Log.d(TAG, "SHared Check" + shareChecked);
        Log.d("JSON DATA ", "" + jsonBody.toString());




        // The same body goes to the question endpoint or the notes endpoint depending on the mode
        // chosen in onCreate.
        Call<JsonObject> call = question ? RetrofitClient.getmInstance().getapi().PostQuestionsInServer(jsonBody)
                : RetrofitClient.getmInstance().getapi().PostNotesInServer(jsonBody);

        // enqueue returns at once; Retrofit delivers the reply or the failure to the callbacks
        // below on the Android main thread.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                String finalResponseGet = response.toString();
                JsonObject jIndexGET = response.body();
                Log.d(TAG, "GET Response " + String.valueOf(response.body()));
                // A missing body, such as on an HTTP error, a missing "code" field, or a JSON null
                // all leave code null; a body like {"code":404} gives 404, and both outcomes show
                // the "Sorry" toast.
                JsonElement element = jIndexGET != null ? jIndexGET.get("code") : null;
                Log.d(TAG, "code" + element);
                Integer code = element != null && !element.isJsonNull() ? element.getAsInt() : null;
                // Only a body code of 200 returns to the tab host; any other reply closes the
                // dialog with a message.
                if (code != null && code == 200) {
                    progress.dismiss();
                    Log.d(TAG, "Subject Edit Successfully");
                    Log.d("Success Otp", "Success Otp");
                    // On success the form is replaced by the tab host for the current mode, again
                    // without a back-stack entry.
                    FragmentManager Manager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = Manager.beginTransaction();
                    Fragment nextFragment = question ? new QuestionTabFragment() : new NotesTabFragment();
                    transaction.replace(R.id.main_container, nextFragment);
                    transaction.commit();

                } else {
                    progress.dismiss();
                    Toast.makeText(getContext(), "Sorry", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(getContext(), "Sorry", Toast.LENGTH_LONG).show();
                Log.d(TAG, "PostNotes Error " + t.getMessage());


            }
        });

    }


    /**
     * Checks the subject first and the description second, and posts only when both pass.
     */
    public void validation() {
        // No selection, or the placeholder text, counts as no subject, and posting is refused.
        if (spinNotes.getSelectedItem() == null || spinNotes.getSelectedItem().toString().equals("---Select Subject---")) {
            Toast.makeText(getContext(), " Please Select the subject ", Toast.LENGTH_SHORT).show();
        } else if (editDescription.getText().toString().isEmpty()) {
            // The error appears inline on the description field, and focus moves there so the user
            // can type at once.
            editDescription.setError(" Description is empty ");
            editDescription.requestFocus();
        } else
            PostNotesInServer();


    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The shared side menu is inflated here; onPrepareOptionsMenu then hides its settings item
        // on this screen.
        inflater.inflate(R.menu.sidemenu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item1;
        item1 = menu.findItem(R.id.action_settings);
        item1.setVisible(false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Save item is handled here; every other item falls through to the default
        // handling.
        switch (item.getItemId()) {
            case R.id.action_save:
                validation();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Asks for read and write storage access in one dialog under request code 0, and returns early
     * when the device is below Lollipop or both are already granted.
     */
    private void requestAppPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        // nothing to ask when both permissions are already granted
        if (hasReadPermissions() && hasWritePermissions()) {
            return;
        }

        //getting permissions from the user to create directory and store file in external storage
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_WRITE_STORAGE_REQUEST_CODE);
    }

    /**
     * checks to see if there is permission to read from the external storage
     */
    private boolean hasReadPermissions() {
        // True when read access to external storage is granted at the moment of the check.
        return (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * checks to see if there is permission to write to the external storage
     */
    private boolean hasWritePermissions() {
        // True when write access to external storage is granted at the moment of the check.
        return (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }


    /**
     * Shows the Gallery/Document choice for the tile stored in Attach. Picking a choice checks
     * permissions and opens the matching picker, and the dialog closes after either choice.
     */
    public void upload() {
        final CharSequence[] option = new CharSequence[]{" Gallery ", " Document "};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Select Your Choice");
        // -1 preselects no item, so the listener fires only when the user taps a choice.
        builder.setSingleChoiceItems(option, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case 0:
                            // pre is read right after premission() returns, so it is 2 only if
                            // both permissions were already granted. Otherwise the permission
                            // dialog appears and the user must tap the tile again once access is
                            // given.
                            premission();
                            if(pre ==2) {
                                Intent i2 = new Intent(Intent.ACTION_PICK);
                                i2.setType("image/*");
                                startActivityForResult(i2, PICK_IMAGE_REQUEST);
                            }


                        break;

                    case 1:

                            premission();
                            if(pre ==2) {
                                // The document picker opens under the same condition as the
                                // gallery, with both permissions already granted.
                                showFileChooser();
                            }

                        break;
                }

                alertDialog1.dismiss();
            }


        });
        alertDialog1 = builder.create();
        alertDialog1.show();

    }

    private void showFileChooser() {
        Intent intent = new Intent();
        intent.setType("application/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, PICK_PDF_REQUEST);


    }

    /**
     * Sends document picks to uploadMultipart and handles gallery picks inline, writing into the
     * tile chosen by Attach; cancelled picks and other request codes change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PDF_REQUEST && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            filePath = data.getData();
            uploadMultipart();
        } else if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {

            Uri selectImageUrl = data.getData();
            // This local array shadows the filePath field, so within this branch filePath is the
            // query projection asking for the file's path column.
            String[] filePath = {MediaStore.Images.Media.DATA};
            Cursor c = getActivity().getContentResolver().query(selectImageUrl, filePath, null, null, null);
            c.moveToFirst();
            int columnIndex = c.getColumnIndex(filePath[0]);
            String picturePath = c.getString(columnIndex);
            c.close();
            // The provider gave no file path, so the image cannot be read or encoded and the tile
            // stays unchanged.
            if (picturePath == null) {
                Toast.makeText(getActivity(), "Please move your image to internal storage and retry", Toast.LENGTH_LONG).show();
                return;
            }
            String file_name = new File(picturePath).getName();
            Log.d("filename", file_name);
            // Attach 1 reveals tile 2, records the path, shows the bitmap and encodes into slot 0;
            // tiles 2 to 6 follow the same pattern with the next tile and slots 1 to 5.
            if (Attach == 1) {
                imagedisplay2.setVisibility(View.VISIBLE);
                path_name1 = picturePath;
                imagedisplay1.setImageBitmap(BitmapFactory.decodeFile(picturePath));
                File imagefile = new File(picturePath);
                Log.d("image_encode", getStringFile(imagefile));

                //compress
                File compressedimage = null;
                try {
                    // The image is compressed to a copy first; if compression throws an
                    // IOException, the original file is encoded into the same slot through
                    // putEncoded.
                    compressedimage = new Compressor(getContext())
                            .compressToFile(imagefile);
                    // This get is a probe: it throws when slot 0 does not exist yet, and the catch
                    // then appends instead of overwriting.
                    encodeArray.get(0);
                    encodeArray.set(0, getStringFile(compressedimage));
                } catch (IndexOutOfBoundsException e) {
                    //Do stuff if the index doesn't exist...
                    encodeArray.add(getStringFile(compressedimage));
                } catch (IOException e) {
                    e.printStackTrace();
                    putEncoded(0, getStringFile(imagefile));
                }

            } else if (Attach == 2) {
                imagedisplay3.setVisibility(View.VISIBLE);
                path_name2 = picturePath;
                imagedisplay2.setImageBitmap(BitmapFactory.decodeFile(picturePath));
                File imagefile = new File(picturePath);

                //compress
                File compressedimage = null;
                try {
                    compressedimage = new Compressor(getContext())
                            .compressToFile(imagefile);
                    encodeArray.get(1);
                    encodeArray.set(1, getStringFile(compressedimage));
                } catch (IndexOutOfBoundsException e) {
                    //Do stuff if the index doesn't exist...
                    encodeArray.add(getStringFile(compressedimage));
                } catch (IOException e) {
                    e.printStackTrace();
                    putEncoded(1, getStringFile(imagefile));
                }

            } else if (Attach == 3) {
                imagedisplay4.setVisibility(View.VISIBLE);
                path_name3 = picturePath;
                imagedisplay3.setImageBitmap(BitmapFactory.decodeFile(picturePath));
                File imagefile = new File(picturePath);

                //compress
                File compressedimage = null;
                try {
                    compressedimage = new Compressor(getContext())
                            .compressToFile(imagefile);
                    // With one entry already stored, picking for tile 3 makes get(2) throw, so the
                    // encoding is appended at index 1.
                    encodeArray.get(2);
                    encodeArray.set(2, getStringFile(compressedimage));
                } catch (IndexOutOfBoundsException e) {
                    //Do stuff if the index doesn't exist...
                    encodeArray.add(getStringFile(compressedimage));
                } catch (IOException e) {
                    e.printStackTrace();
                    putEncoded(2, getStringFile(imagefile));
                }

            } else if (Attach == 4) {
                imagedisplay5.setVisibility(View.VISIBLE);
                path_name4 = picturePath;
                imagedisplay4.setImageBitmap(BitmapFactory.decodeFile(picturePath));
                File imagefile = new File(picturePath);

                //compress
                File compressedimage = null;
                try {
                    compressedimage = new Compressor(getContext())
                            .compressToFile(imagefile);
                    encodeArray.get(3);
                    encodeArray.set(3, getStringFile(compressedimage));
                } catch (IndexOutOfBoundsException e) {
                    //Do stuff if the index doesn't exist...
                    encodeArray.add(getStringFile(compressedimage));
                } catch (IOException e) {
                    e.printStackTrace();
                    putEncoded(3, getStringFile(imagefile));
                }

            } else if (Attach == 5) {
                imagedisplay6.setVisibility(View.VISIBLE);
                path_name5 = picturePath;
                imagedisplay5.setImageBitmap(BitmapFactory.decodeFile(picturePath));
                File imagefile = new File(picturePath);

                //compress
                File compressedimage = null;
                try {
                    compressedimage = new Compressor(getContext())
                            .compressToFile(imagefile);
                    encodeArray.get(4);
                    encodeArray.set(4, getStringFile(compressedimage));
                } catch (IndexOutOfBoundsException e) {
                    //Do stuff if the index doesn't exist...
                    encodeArray.add(getStringFile(compressedimage));
                } catch (IOException e) {
                    e.printStackTrace();
                    putEncoded(4, getStringFile(imagefile));
                }

            } else if (Attach == 6) {
                // Tile 6 is the last one, so there is no further tile to reveal.
                path_name6 = picturePath;
                imagedisplay6.setImageBitmap(BitmapFactory.decodeFile(picturePath));
                File imagefile = new File(picturePath);

                //compress
                File compressedimage = null;
                try {
                    compressedimage = new Compressor(getContext())
                            .compressToFile(imagefile);
                    encodeArray.get(5);
                    encodeArray.set(5, getStringFile(compressedimage));
                } catch (IndexOutOfBoundsException e) {
                    //Do stuff if the index doesn't exist...
                    encodeArray.add(getStringFile(compressedimage));
                } catch (IOException e) {
                    e.printStackTrace();
                    putEncoded(5, getStringFile(imagefile));
                }

            }
        }

    }

    /**
     * Resets pre, then checks write and read access in turn; each permission already granted
     * raises pre by one. With write granted and read missing, pre ends at 1 and a read request is
     * shown instead of a picker.
     */
    public void premission() {
        pre =0;

        Log.d("premission", "premission");
        askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_EXST);
        askForPermission(Manifest.permission.READ_EXTERNAL_STORAGE, READ_EXST);

    }

    /**
     * Raises pre when the permission is already held; otherwise it starts the system request and
     * leaves pre unchanged.
     */
    private void askForPermission(String permission, Integer requestCode) {

        if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            Log.d("1", "1");


            //This is called if user has denied the permission before
            //In this case I am just asking the permission again
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                Log.d("2", "2");

                // Either way the same request is made, under the request code given by the caller.
                ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);

            } else {
                Log.d("3", "3");
                // No rationale is due on a first request and after the user has chosen not to be
                // asked again. pre is not raised, so the picker opens only once it is granted.
                ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);

            }
        } else {
            Log.d("4", "4");
            // Reached only when the permission is already granted at the moment of the check.
            pre=pre+1;

        }
    }



    /**
     * Streams the file through a Base64 encoder in 10240-byte chunks and returns the text. A
     * missing file or a read error yields "". A 3-byte file encodes to 4 Base64 characters, and
     * the DEFAULT flag also inserts line breaks.
     */
    public String getStringFile(File f) {
        InputStream inputStream = null;
        String encodedFile = "";
        try {
            inputStream = new FileInputStream(f.getAbsolutePath());

            byte[] buffer = new byte[10240];//specify the size to allow
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            Base64OutputStream output64 = new Base64OutputStream(output, Base64.DEFAULT);

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                output64.write(buffer, 0, bytesRead);
            }
            // Closing the encoder flushes the final partial group and its padding, so the text
            // must be read only after this; the byte stream stays readable after close.
            output64.close();
            encodedFile = output.toString();
            Log.d("Encoded", "" + encodedFile);

        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The input stream is closed in both the success and the error path, and a failure to
            // close is only logged.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return encodedFile;
    }

    /**
     * Resolves the picked Uri to a file path, accepts only .pdf, .doc and .docx files, sets the
     * tile's icon, and Base64-encodes the file uncompressed into the slot for Attach.
     */
    public void uploadMultipart() {
        String path = FilePath.getPath(getContext(), filePath);
        Log.d(TAG, " FILE PATH " + path);
        // A null path means the Uri could not be mapped to a file on the device, so nothing is
        // encoded.
        if (path == null) {
            Toast.makeText(getActivity(), "Please move your .pdf file to internal storage and retry", Toast.LENGTH_LONG).show();
        } else {
            try {
                Log.d("uploadId", UUID.randomUUID().toString());
                File file = new File(FilePath.getPath(getContext(), filePath));
                Log.d("pdf_encode", getStringFile(file));

                Log.d("path", path);
                String filename = file.getName();
                Log.d("filename", filename);
                // A name with no dot gives lastIndexOf -1, and substring then throws; the catch
                // below shows that message as a toast.
                String ext = filename.substring(filename.lastIndexOf("."));
                Log.d("extention", ext);

                // The comparison is case-sensitive, so "notes.PDF" is rejected with the "pdf or
                // word" message.
                if (ext.equals(".docx") || ext.equals(".doc") || ext.equals(".pdf")) {

                    // The text after the last dot picks the icon: "pdf" gets the PDF icon, and
                    // "doc" or "docx" get the Word icon.
                    String[] pieces = filename.split("\\.");
                    String extension = pieces[pieces.length - 1];
                    // Document picks do not reveal the next tile; only gallery picks do that.
                    if (Attach == 1) {
                        if (extension.equals("pdf")) {
                            imagedisplay1.setImageResource(R.drawable.ic_pdf);
                        } else {
                            imagedisplay1.setImageResource(R.drawable.ic_word);
                        }
                        path_name1 = FilePath.getPath(getContext(), filePath);
                        try {
                            Log.d("kjkk", "lklikl");
                            // The same probe as in the image branch: a missing slot makes get
                            // throw, and the catch appends instead.
                            encodeArray.get(0);
                            encodeArray.set(0, getStringFile(file));
                        } catch (IndexOutOfBoundsException e) {
                            //Do stuff if the index doesn't exist...
                            Log.d("kjhhhkk", "lklikloooo");
                            encodeArray.add(getStringFile(file));
                        }


                        Log.d("TAG", "" + encodeArray);
                    } else if (Attach == 2) {
                        if (extension.equals("pdf")) {
                            imagedisplay2.setImageResource(R.drawable.ic_pdf);
                        } else {
                            imagedisplay2.setImageResource(R.drawable.ic_word);
                        }
                        path_name2 = FilePath.getPath(getContext(), filePath);
                        try {
                            Log.d("kjkk", "lklikl");
                            encodeArray.get(1);
                            encodeArray.set(1, getStringFile(file));
                        } catch (IndexOutOfBoundsException e) {
                            //Do stuff if the index doesn't exist...
                            Log.d("kjhhhkk", "lklikloooo");
                            encodeArray.add(getStringFile(file));
                        }
                    } else if (Attach == 3) {
                        if (extension.equals("pdf")) {
                            imagedisplay3.setImageResource(R.drawable.ic_pdf);
                        } else {
                            imagedisplay3.setImageResource(R.drawable.ic_word);
                        }
                        path_name3 = FilePath.getPath(getContext(), filePath);
                        try {
                            Log.d("kjkk", "lklikl");
                            encodeArray.get(2);
                            encodeArray.set(2, getStringFile(file));
                        } catch (IndexOutOfBoundsException e) {
                            //Do stuff if the index doesn't exist...
                            Log.d("kjhhhkk", "lklikloooo");
                            encodeArray.add(getStringFile(file));
                        }
                    } else if (Attach == 4) {
                        if (extension.equals("pdf")) {
                            imagedisplay4.setImageResource(R.drawable.ic_pdf);
                        } else {
                            imagedisplay4.setImageResource(R.drawable.ic_word);
                        }
                        path_name4 = FilePath.getPath(getContext(), filePath);
                        try {
                            Log.d("kjkk", "lklikl");
                            encodeArray.get(3);
                            encodeArray.set(3, getStringFile(file));
                        } catch (IndexOutOfBoundsException e) {
                            //Do stuff if the index doesn't exist...
                            Log.d("kjhhhkk", "lklikloooo");
                            encodeArray.add(getStringFile(file));
                        }
                    } else if (Attach == 5) {
                        if (extension.equals("pdf")) {
                            imagedisplay5.setImageResource(R.drawable.ic_pdf);
                        } else {
                            imagedisplay5.setImageResource(R.drawable.ic_word);
                        }
                        path_name5 = FilePath.getPath(getContext(), filePath);
                        try {
                            Log.d("kjkk", "lklikl");
                            encodeArray.get(4);
                            encodeArray.set(4, getStringFile(file));
                        } catch (IndexOutOfBoundsException e) {
                            //Do stuff if the index doesn't exist...
                            Log.d("kjhhhkk", "lklikloooo");
                            encodeArray.add(getStringFile(file));
                        }
                    } else if (Attach == 6) {
                        if (extension.equals("pdf")) {
                            imagedisplay6.setImageResource(R.drawable.ic_pdf);
                        } else {
                            imagedisplay6.setImageResource(R.drawable.ic_word);
                        }
                        path_name6 = FilePath.getPath(getContext(), filePath);
                        try {
                            Log.d("kjkk", "lklikl");
                            encodeArray.get(5);
                            encodeArray.set(5, getStringFile(file));
                        } catch (IndexOutOfBoundsException e) {
                            //Do stuff if the index doesn't exist...
                            Log.d("kjhhhkk", "lklikloooo");
                            encodeArray.add(getStringFile(file));
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "Attachment should be pdf or word document", Toast.LENGTH_LONG).show();
                }

            } catch (Exception exc) {
                Toast.makeText(getContext(), exc.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d(TAG, "" + exc.getMessage());
            }
        }


    }
}
