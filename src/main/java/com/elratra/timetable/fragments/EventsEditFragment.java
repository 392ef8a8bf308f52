/*
 * Shows the details of one stored event (a reminder, homework, exam or holiday) and lets the user
 * close, share, edit or delete it. onCreateView binds the views and opens the Room database. It
 * then uses the "type" argument to choose one of four loader methods, which read the row for the
 * "id" argument, fill the text views and record eventID from the row. Delete removes the row
 * locally by id and then starts EventService with a task name and eventID. Close, the back key,
 * delete and edit each replace main_container with another fragment and pass selectDate along. The
 * homework loader also stores image file paths, which the thumbnail tap handlers decode into an
 * enlarge dialog.
 */
package com.elratra.timetable.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.Room;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.EventsPojo;
import com.elratra.timetable.services.EventService;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A read-only detail screen for a single event row; all its state comes from the arguments bundle
 * and from one database lookup made in onCreateView.
 */
public class EventsEditFragment extends Fragment {


    /**
     * ARG_PARAM1 and ARG_PARAM2 are the bundle keys written by newInstance and read back in
     * onCreate; the event itself is chosen by the separate keys "type", "id" and "selectDate".
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static String TAG = "EventEditFrag";
    /**
     * A fresh database handle is built in onCreateView and closed in onDestroyView, so every DAO
     * call in this class must happen while the view exists; all of those calls run synchronously
     * on the UI thread.
     */
    AppDatabase database;
    /**
     * Which of these views get text depends on the loader that runs; views a loader does not touch
     * keep whatever the layout defines.
     */
    TextView notes, picture,date, categoryType, category,subject,title,dueDate,subjectSec;
    /**
     * picture1 to picture3 are hidden at creation, and only getHomework makes them visible again,
     * according to which image paths the row holds.
     */
    LinearLayout subjectLayout,picture1,picture2,picture3,notesLayout;


    private String mParam1;
    private String mParam2;
    Typeface poppins;
    Activity thisActivity;
    /**
     * coloView is tinted with the event colour by the exam and homework loaders; delete, edit,
     * close and share are the toolbar actions wired in onCreateView.
     */
    ImageView coloView,delete,edit,close,share;
    /**
     * avi and dialog are assigned only by showDialog, so startAnim and stopAnim need showDialog to
     * have run first, or avi is still null.
     */
    AVLoadingIndicatorView avi;
    Dialog dialog;
    ImageView image1,image2,image3,image4,image5,image6;
    boolean isImageFitToScreen;
    /**
     * Each path is set only when its file exists on disk. Otherwise it stays null, and the
     * matching tap handler decodes a null path.
     */
    String image1Str,image2Str,image3Str,image4Str,image5Str,image6Str;
    /**
     * type comes from the "type" argument and selects both the loader and the delete and edit
     * branch; id is the local row id, which is 0 when the argument is missing.
     */
    String type = null;
    /**
     * eventID holds getEventsReturnID() of the loaded row and is sent to EventService as
     * "local_table_id"; it stays 0 when no row was found.
     */
    int id = 0,eventID=0;
    /**
     * eventType is set by the reminder, exam and homework loaders; getHolidays leaves it null.
     */
    String eventType = null;
    /**
     * The pattern gives the day without a leading zero, the full month name and a four-digit year,
     * in the device locale; inputFormat expects two-digit day and month separated by dashes,
     * parsed with US rules.
     */
    SimpleDateFormat dateFormat= new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
    DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    /**
     * selectedDate is carried into every fragment this screen navigates to, so the list or editor
     * opens on the same day the user came from.
     */
    String selectedDate = null;
    /**
     * The listener is only invoked through onButtonPressed, which checks for null first.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The fragment manager recreates fragments through this no-argument constructor, so any state
     * needed after recreation has to travel in the arguments bundle and not in constructor
     * parameters.
     */
    public EventsEditFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the two strings into a new arguments bundle. It does not set "type", "id" or
     * "selectDate", so a caller that uses only this factory gets a screen where no loader runs.
     */
    public static EventsEditFragment newInstance(String param1, String param2) {
        EventsEditFragment fragment = new EventsEditFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments can be absent when the fragment was created with the bare constructor and no
        // setArguments call; the two parameter fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Builds the view, loads the event named by the arguments, then registers every click handler.
     * The handlers read fields such as type, id, eventID and the image paths when they run, not
     * when they are registered.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_events_edit, container, false);


        // The font is loaded from the app assets on each view creation and applied to every text
        // view below.
        poppins = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
        thisActivity = getActivity();
        close = view.findViewById(R.id.close);
        share = view.findViewById(R.id.share);
        delete = view.findViewById(R.id.delete);
        edit = view.findViewById(R.id.edit);
        date =  view.findViewById(R.id.date);
        dueDate = view.findViewById(R.id.date_sec);
        title =  view.findViewById(R.id.title);
        subject =  view.findViewById(R.id.subject);
        subjectSec = view.findViewById(R.id.subject_sec);
        notes = view.findViewById(R.id.notes);
        categoryType =view.findViewById(R.id.exam_type);
        category = view.findViewById(R.id.category);
        picture = view.findViewById(R.id.picture_txt);

        picture1 = view.findViewById(R.id.picture_1);
        picture2 = view.findViewById(R.id.picture_2);
        picture3 = view.findViewById(R.id.picture_3);
        subjectLayout = view.findViewById(R.id.subjectLayout);

        coloView = view.findViewById(R.id.colorView);


        image1 = view.findViewById(R.id.take_image_1);
        image2 = view.findViewById(R.id.take_image_2);
        image3 = view.findViewById(R.id.take_image_3);
        image4 = view.findViewById(R.id.take_image_4);
        image5 = view.findViewById(R.id.take_image_5);
        image6 = view.findViewById(R.id.take_image_6);

        notesLayout = view.findViewById(R.id.notesLayout);

        date.setTypeface(poppins);
        dueDate.setTypeface(poppins);
        title.setTypeface(poppins);
        subject.setTypeface(poppins);
        subjectSec.setTypeface(poppins);
        categoryType.setTypeface(poppins);
        category.setTypeface(poppins);
        notes.setTypeface(poppins);
        picture.setTypeface(poppins);

        // All three picture rows start hidden, so a reminder, exam or holiday never shows image
        // slots; getHomework reveals only the rows that have images.
        picture1.setVisibility(View.GONE);
        picture2.setVisibility(View.GONE);
        picture3.setVisibility(View.GONE);

        // The database file name "timetable" identifies which stored database is opened; the
        // handle is kept in a field so the click handlers can delete through it later.
        database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable")
                .allowMainThreadQueries()   //Allows room to do operation on main thread
                .build();

        // When "id" is missing, getInt returns 0, and when "type" matches none of the four
        // strings, no loader runs and the layout shows its defaults.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            id = getArguments().getInt("id");
            selectedDate = getArguments().getString("selectDate");
            Log.d(TAG,"Selected Date "+selectedDate);
            Log.d(TAG, " TYPE " + type);
            Log.d(TAG, " ID " + id);
            // For example, type "exam" with id 7 runs getExam(7). That sets the title to "Exam",
            // puts the stored title into categoryType and writes the start and end times into
            // notes.
            if (type != null && type.equals("reminder")) {
                getReminder(id);
            }else if (type != null && type.equals("homework")){
                getHomework(id);
            }else if (type != null && type.equals("exam")){
                getExam(id);
            }else if (type != null && type.equals("holiday")){
                getHolidays(id);
            }



        }


        // Close does not pop a back stack; it replaces the container with a new ExamsFragment and
        // hands it selectedDate so the list reopens on that day.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Fragment fragment = new ExamsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("selectDate" , selectedDate );
                fragment.setArguments(bundle);

                // The transaction is not added to the back stack, so the back key cannot return to
                // this detail screen afterwards.
                FragmentTransaction manager =getActivity().getSupportFragmentManager().beginTransaction();
                manager.replace(R.id.main_container, fragment);
                manager.commit();
            }
        });
        // Share sends plain text built from whatever the views currently show, so for an exam the
        // notes part is the time range written by getExam.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, a shown date D, the title "Maths" and the notes "Read chapter" give
                // three lines: "Remainder (D)", "Maths" and "Read chapter".
                String shareTitle = "Remainder"+" ("+date.getText().toString()+")" +"\n" + title.getText().toString() +"\n" + notes.getText().toString();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareTitle);
                sendIntent.setType("text/plain");
                // The chooser lets the user pick any app that accepts ACTION_SEND with text/plain.
                startActivity(Intent.createChooser(sendIntent, "SHARE"));
            }
        });
        // Delete first asks for confirmation in a full-width dialog with a transparent window
        // background, so only the rounded layout of the dialog is visible.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.delete_dialog_box);
                Window window = dialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView centerText = dialog.findViewById(R.id.centertext);
                window.setBackgroundDrawableResource(android.R.color.transparent);

                Button cancel = dialog.findViewById(R.id.cancel_btn);
                Button exit = dialog.findViewById(R.id.exit_btn);
                // The question uses the raw type string, so a homework event reads "Are you sure
                // do you want delete this homework?".
                centerText.setText("Are you sure do you want delete this " +type+"?");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the work starts. Each branch then deletes
                        // the local row by id, tells EventService which remote record to remove,
                        // and finally navigates back to ExamsFragment.
                        dialog.dismiss();
                        if (type != null && type.equals("reminder")) {
                            // Only the reminder branch shows a toast before deleting.
                            Toast.makeText(thisActivity, " Delete Reminder ", Toast.LENGTH_SHORT).show();


                                    Log.d(TAG, " Delete Reminder");
                                    // The local row is removed first, so the service cannot read
                                    // it back; it gets the record only through the eventID
                                    // captured earlier by the loader.
                                    database.getEventsDao().deleteEventBasedOnID(id);
                                    EventsPojo pojoObj = new EventsPojo();
                                    Intent intent = new Intent(getActivity(), EventService.class);
                                    intent.putExtra("task", "deleteReminder");
                                    // An empty EventsPojo is sent as "parcel_data"; the
                                    // identifying value is "local_table_id", the eventID taken
                                    // from the deleted row.
                                    intent.putExtra("parcel_data", pojoObj);
                                    intent.putExtra("local_table_id", eventID);
                                    // startService runs the service's delete task apart from this
                                    // screen, which is replaced immediately afterwards.
                                    getActivity().startService(intent);



                            // After deleting, the screen goes back to the list for selectedDate,
                            // because this row no longer exists to be shown.
                            Fragment fragment = new ExamsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("selectDate" , selectedDate );
                            fragment.setArguments(bundle);

                            FragmentTransaction manager =getActivity().getSupportFragmentManager().beginTransaction();
                            manager.replace(R.id.main_container, fragment);
                            manager.commit();

                        }else if (type != null && type.equals("exam")){

                                    Log.d(TAG, " Delete Reminder");
                                    database.getEventsDao().deleteEventBasedOnID(id);
                                    EventsPojo pojoObj = new EventsPojo();
                                    Intent intent = new Intent(getActivity(), EventService.class);
                                    // The task name differs per type ("deleteExam" here), which
                                    // the service uses to pick its operation; the rest of the
                                    // intent has the same shape as in the reminder branch.
                                    intent.putExtra("task", "deleteExam");
                                    intent.putExtra("parcel_data", pojoObj);
                                    intent.putExtra("local_table_id", eventID);
                                    getActivity().startService(intent);


                            Fragment fragment = new ExamsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("selectDate" , selectedDate );
                            fragment.setArguments(bundle);
                            FragmentTransaction manager =getActivity().getSupportFragmentManager().beginTransaction();
                            manager.replace(R.id.main_container, fragment);
                            manager.commit();

                        }else if (type != null && type.equals("holiday")){

                                        Log.d(TAG, " Delete Holiday");
                                        database.getEventsDao().deleteEventBasedOnID(id);
                                        EventsPojo pojoObj = new EventsPojo();
                                        Intent intent = new Intent(getActivity(), EventService.class);
                                        // The holiday delete task also receives eventID, which
                                        // getHolidays set from the row.
                                        intent.putExtra("task", "deleteHoliday");
                                        intent.putExtra("parcel_data", pojoObj);
                                        intent.putExtra("local_table_id", eventID);
                                        getActivity().startService(intent);


                            Fragment fragment = new ExamsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("selectDate" , selectedDate );
                            fragment.setArguments(bundle);

                            FragmentTransaction manager =getActivity().getSupportFragmentManager().beginTransaction();
                            manager.replace(R.id.main_container, fragment);
                            manager.commit();

                        }else if (type != null && type.equals("homework")){

                                            Log.d(TAG, " Delete HomeWork");
                                            database.getEventsDao().deleteEventBasedOnID(id);
                                            EventsPojo pojoObj = new EventsPojo();
                                            Intent intent = new Intent(getActivity(), EventService.class);
                                            // The homework branch deletes in the same order: the
                                            // local row first, then the service with
                                            // "deleteHomework" and eventID.
                                            intent.putExtra("task", "deleteHomework");
                                            intent.putExtra("parcel_data", pojoObj);
                                            intent.putExtra("local_table_id", eventID);
                                            getActivity().startService(intent);


                            Fragment fragment = new ExamsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("selectDate" , selectedDate );
                            fragment.setArguments(bundle);

                            FragmentTransaction manager =getActivity().getSupportFragmentManager().beginTransaction();
                            manager.replace(R.id.main_container, fragment);
                            manager.commit();

                        }else {
                            // This branch runs when type is null or is none of the four known
                            // strings; nothing is deleted and the screen stays open.
                            Toast.makeText(thisActivity, "Type is empty", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                dialog.show();
            }
        });
        // Edit opens the add fragment that matches the event type in edit mode. It passes the same
        // local id and selectDate and overwrites "type" with "edit" for the target fragment.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The branches compare type directly, so the order of the checks only decides
                // which editor opens; a type that matches none of them does nothing.
                if (type.equals("reminder")){
                    Fragment fragment = new AddRemainderFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id" , id );
                    bundle.putString("type" , "edit" );
                    bundle.putString("selectDate" , selectedDate );
                    fragment.setArguments(bundle);

                    FragmentTransaction manager =getActivity().getSupportFragmentManager().beginTransaction();
                    manager.replace(R.id.main_container, fragment);
                    manager.commit();
                }else if (type.equals("homework")){
                     Fragment fragment = new AddHomeworkFragment();
                     Bundle bundle = new Bundle();
                      // The homework editor receives the local row id, not eventID; eventID is
                      // used only by the delete service call.
                      bundle.putInt("id" , id );
                      bundle.putString("type" , "edit" );
                    bundle.putString("selectDate" , selectedDate );
                     fragment.setArguments(bundle);

                     FragmentTransaction manager =getActivity().getSupportFragmentManager().beginTransaction();
                manager.replace(R.id.main_container, fragment);
                manager.commit();
                }else if (type.equals("holiday")){
                         Fragment fragment = new AddHolidayFragment();
                         Bundle bundle = new Bundle();
                         bundle.putInt("id" , id );
                         bundle.putString("type" , "edit" );
                       bundle.putString("selectDate" , selectedDate );
                         fragment.setArguments(bundle);

                         FragmentTransaction manager =getActivity().getSupportFragmentManager().beginTransaction();
                    manager.replace(R.id.main_container, fragment);
                    manager.commit();
                }else if (type.equals("exam")){
                     Fragment fragment = new AddExamFragment();
                     Bundle bundle = new Bundle();
                     bundle.putInt("id" , id );
                    bundle.putString("type" , "edit" );
                     bundle.putString("selectDate" , selectedDate );
                     fragment.setArguments(bundle);

                     FragmentTransaction manager =getActivity().getSupportFragmentManager().beginTransaction();
                    manager.replace(R.id.main_container, fragment);
                    manager.commit();

                }
            }
        });
        // Each thumbnail opens an enlarge dialog. It decodes the full file at the stored path
        // again instead of reusing the cropped and rounded thumbnail, so the whole image is shown.
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.image_enlagre_layout);
                Window window = dialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                ImageView zoom_image = dialog.findViewById(R.id.zoom_image);
                image1.getDrawable();
                // decodeFile returns null when the path is null or the file cannot be decoded;
                // setImageBitmap(null) then leaves the zoom view empty.
                Bitmap backgroundBitmap= BitmapFactory.decodeFile(image1Str);
                Log.d(TAG," image1Str "+image1Str);
                zoom_image.setImageBitmap(backgroundBitmap);
                // Only the close button dismisses the dialog here; no other control is wired to do
                // so.
                ImageView closeBtn = dialog.findViewById(R.id.closeBtn);
                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
        // Same enlarge dialog as the first thumbnail, reading the second stored path.
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.image_enlagre_layout);
                Window window = dialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                ImageView zoom_image = dialog.findViewById(R.id.zoom_image);
                Bitmap backgroundBitmap= BitmapFactory.decodeFile(image2Str);
                zoom_image.setImageBitmap(backgroundBitmap);
                ImageView closeBtn = dialog.findViewById(R.id.closeBtn);
                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
        // Same enlarge dialog, reading the third stored path.
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        final Dialog dialog = new Dialog(getContext());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.image_enlagre_layout);
                        Window window = dialog.getWindow();
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                      ImageView zoom_image = dialog.findViewById(R.id.zoom_image);
                        Bitmap backgroundBitmap= BitmapFactory.decodeFile(image3Str);
                       Log.d(TAG," image1Str "+image3Str);
                        zoom_image.setImageBitmap(backgroundBitmap);
                        ImageView closeBtn = dialog.findViewById(R.id.closeBtn);
                        closeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

            }
        });
        // Same enlarge dialog for the fourth path, which belongs to the thumbnail inside the
        // picture3 row.
        image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        final Dialog dialog = new Dialog(getContext());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.image_enlagre_layout);
                        Window window = dialog.getWindow();
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        ImageView zoom_image = dialog.findViewById(R.id.zoom_image);
                        Bitmap backgroundBitmap= BitmapFactory.decodeFile(image4Str);
                        zoom_image.setImageBitmap(backgroundBitmap);
                        ImageView closeBtn = dialog.findViewById(R.id.closeBtn);
                        closeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
            }
        });
        // Same enlarge dialog, reading the fifth stored path.
        image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.image_enlagre_layout);
                Window window = dialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                ImageView zoom_image = dialog.findViewById(R.id.zoom_image);
                Bitmap backgroundBitmap= BitmapFactory.decodeFile(image5Str);
                zoom_image.setImageBitmap(backgroundBitmap);
                ImageView closeBtn = dialog.findViewById(R.id.closeBtn);
                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Same enlarge dialog for the sixth path; the close button is looked up before decoding,
        // which does not change the result.
        image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.image_enlagre_layout);
                Window window = dialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                ImageView zoom_image = dialog.findViewById(R.id.zoom_image);
                ImageView closeBtn = dialog.findViewById(R.id.closeBtn);

                Bitmap backgroundBitmap= BitmapFactory.decodeFile(image6Str);
                zoom_image.setImageBitmap(backgroundBitmap);
                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });



        return view;
    }

    /**
     * Forwards a URI to the host listener only when one is set; with mListener null the call does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Only the superclass work happens here; mListener is not assigned from the context, so it
     * stays null unless set elsewhere.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Clearing the listener on detach drops the reference to the host, so later
        // onButtonPressed calls become no-ops.
        super.onDetach();
        mListener = null;
    }


    /**
     * Contract a host can implement to receive URIs from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Shows a full-screen loading overlay with a transparent background and starts its indicator.
     * It stores both the dialog and avi in fields so they can be hidden later.
     */
    public void showDialog(){
        dialog = new Dialog(thisActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.common_loading);
        avi  = dialog.findViewById(R.id.avi);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // startAnim is called after findViewById has filled avi; calling it before showDialog
        // would dereference a null field.
        startAnim();
    }
    void startAnim(){
        avi.show();
    }

    /**
     * stopAnim hides the indicator but leaves the dialog itself showing.
     */
    void stopAnim(){
        avi.hide();
    }
    /**
     * Fills the view for a reminder row. A missing row leaves every view as the layout defines it
     * and leaves eventID at 0, so a later delete sends 0 to the service.
     */
    public void getReminder(int id) {
        EventsPojo pojo = database.getEventsDao().getEventsBasedOnID(id);
        if (pojo!=null) {
            Log.d("Successfully enter into" , "Get reminder");
            title.setText(pojo.getEventsTitle());
            eventID = pojo.getEventsReturnID();
            eventType = "reminder";
            date.setText(pojo.getEventsDate());
            categoryType.setText("Reminder");

            // An empty notes string hides the whole notes block instead of showing a blank label.
            if (pojo.getEventsNotes().isEmpty()) {
                notesLayout.setVisibility(View.GONE);
            } else {
                notes.setText(pojo.getEventsNotes());
                notesLayout.setVisibility(View.VISIBLE);
            }
            // Reminders have no subject, so the subject row is always hidden for them.
            subjectLayout.setVisibility(View.GONE);

        }
    }

    /**
     * For exams the fixed word "Exam" goes into the title, and the stored title is shown in
     * categoryType. The notes view shows the start and end times joined by " - ", for example
     * "09:00 - 11:00".
     */
    public void getExam(int id) {
        Log.d(TAG, "getExam ");
        EventsPojo pojo = database.getEventsDao().getEventsBasedOnID(id);
        if (pojo!=null) {
            title.setText("Exam");
            notes.setText(pojo.getExamStartTime()+" - "+pojo.getExamEndTime());
            categoryType.setText(pojo.getEventsTitle());
            subject.setText(pojo.getEventsSubject());
            date.setText(pojo.getEventsDate());
            // Both a real null and the literal text "null" count as no colour and fall back to
            // light grey #dcdcdc. Color.parseColor accepts #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for other text.
            if (pojo.getEventsColor()!=null && !pojo.getEventsColor().equals("null")){
                coloView.setColorFilter(Color.parseColor(pojo.getEventsColor()));
            }else {
                coloView.setColorFilter(Color.parseColor("#dcdcdc"));
            }
            eventID = pojo.getEventsReturnID();
            eventType = "exam";


        }

    }

    /**
     * Fills the view for a homework row, including subject, colour and up to six images. Each
     * image path is kept only when the file exists, so the tap handlers decode only real files.
     */
    public void getHomework(int id) {
        Log.d(TAG, "getHomework "+id);
        EventsPojo pojo = database.getEventsDao().getEventsBasedOnID(id);


        title.setText(pojo.getEventsTitle());
        eventID = pojo.getEventsReturnID();
        eventType = "homework";
        date.setText(pojo.getEventsDate());
        categoryType.setText("Homework");

        // Notes are handled as in getReminder: empty text hides the notes block.
        if (pojo.getEventsNotes().isEmpty()) {
            notesLayout.setVisibility(View.GONE);
        } else {
            notes.setText(pojo.getEventsNotes());
            notesLayout.setVisibility(View.VISIBLE);
        }
        // Unlike reminders and holidays, homework shows the subject row.
        subjectLayout.setVisibility(View.VISIBLE);
        subject.setText(pojo.getEventsSubject());
        if (pojo.getEventsColor()!=null && !pojo.getEventsColor().equals("null")){
            coloView.setColorFilter(Color.parseColor(pojo.getEventsColor()));
        }else {
            coloView.setColorFilter(Color.parseColor("#dcdcdc"));
        }

        Log.d(TAG, "Image 1 "+pojo.getImage1());
        // The first image reveals the picture label together with both the picture1 and picture2
        // rows. For example, a row with only image 1 set shows those two rows with one filled
        // thumbnail and leaves picture3 hidden.
        if (pojo.getImage1()!=null && !pojo.getImage1().isEmpty()) {
            File imgFile = new  File(pojo.getImage1());

            Log.d(TAG,"ImgFile "+imgFile);
            // The rows are made visible even when the file is missing; only the thumbnail load and
            // the stored path depend on the file existing.
            if(imgFile.exists()) {
                // The full image is decoded on the UI thread and then handed to Glide, which crops
                // it to the view's centre and rounds the corners with a radius of 15 pixels.
                Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                image1Str = pojo.getImage1();
                Glide.with(getContext()).load(bitmap)
                        .apply(new RequestOptions().transforms(new CenterCrop(),
                                new RoundedCorners(15))).into(image1);
            }
            picture.setVisibility(View.VISIBLE);
            picture1.setVisibility(View.VISIBLE);
            picture2.setVisibility(View.VISIBLE);

        }
        // Images 2, 3, 5 and 6 make only their own view visible, because they sit in rows that
        // images 1 and 4 reveal.
        if (pojo.getImage2()!=null && !pojo.getImage2().isEmpty()) {
            image2.setVisibility(View.VISIBLE);
            File imgFile = new  File(pojo.getImage2());

            if(imgFile.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                image2Str = pojo.getImage2();
                Glide.with(getContext()).load(bitmap)
                        .apply(new RequestOptions().transforms(new CenterCrop(),
                                new RoundedCorners(15))).into(image2);
            }

        }
        if (pojo.getImage3()!=null && !pojo.getImage3().isEmpty()) {
            image3.setVisibility(View.VISIBLE);
            File imgFile = new  File(pojo.getImage3());
            if(imgFile.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                image3Str = pojo.getImage3();
                Glide.with(getContext()).load(bitmap)
                        .apply(new RequestOptions().transforms(new CenterCrop(),
                                new RoundedCorners(15))).into(image3);
            }

        }
        // The fourth image reveals the picture3 row, which holds thumbnails four to six.
        if (pojo.getImage4()!=null && !pojo.getImage4().isEmpty()) {
            picture3.setVisibility(View.VISIBLE);
            File imgFile = new  File(pojo.getImage4());
            if(imgFile.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                image4Str = pojo.getImage4();
                Glide.with(getContext()).load(bitmap)
                        .apply(new RequestOptions().transforms(new CenterCrop(),
                                new RoundedCorners(15))).into(image4);
            }

        }

        if (pojo.getImage5()!=null && !pojo.getImage5().isEmpty()) {
            image5.setVisibility(View.VISIBLE);
            File imgFile = new  File(pojo.getImage5());
            if(imgFile.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                image5Str = pojo.getImage5();

                Glide.with(getContext()).load(bitmap)
                        .apply(new RequestOptions().transforms(new CenterCrop(),
                                new RoundedCorners(15))).into(image5);
            }

        }

        if (pojo.getImage6()!=null && !pojo.getImage6().isEmpty()) {
            image6.setVisibility(View.VISIBLE);
            File imgFile = new  File(pojo.getImage6());
            if(imgFile.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                image6Str = pojo.getImage6();
                Glide.with(getContext()).load(bitmap)
                        .apply(new RequestOptions().transforms(new CenterCrop(),
                                new RoundedCorners(15))).into(image6);
            }

        }
    }

    /**
     * Fills the view for a holiday. The date line shows the range as start and end joined by " to
     * ", and the subject row and picture label are hidden.
     */
    public void getHolidays(int id) {
        Log.d(TAG, "getHolidays "+id);
        EventsPojo pojo = database.getEventsDao().getEventsBasedOnID(id);
        if (pojo!=null) {

            title.setText(pojo.getEventsTitle());
            // Holiday notes are written even when empty, and the notes block is not hidden here.
            notes.setText(pojo.getEventsNotes());
            date.setText(pojo.getHolidayStartDate()+" to "+pojo.getHolidayEndDate());
            categoryType.setText("Holiday");
            subjectLayout.setVisibility(View.GONE);
            picture.setVisibility(View.GONE);
            // eventID is captured so the holiday delete can name the remote record; eventType is
            // not set in this method.
            eventID = pojo.getEventsReturnID();

        }else {
            Log.d(TAG, "EVent Pojo is null");
        }

    }
    /**
     * The database handle opened in onCreateView is closed together with the view it served.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        database.close();
    }

    /**
     * onStop and onResume pair up: the host's action bar is hidden while this screen is in front
     * and shown again when it stops.
     */
    @Override
    public void onStop() {

        super.onStop();

        ((MainActivity)getActivity()).getSupportActionBar().show();

    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)getActivity()).getSupportActionBar().hide();

        // The root view must be focusable and focused to receive key events, or the back key
        // listener below never fires.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {
                // Acting only on ACTION_UP keeps a single back press from triggering the replace
                // twice, once for the down event and once for the up event.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
                {
                    // Back leads to a fresh ExamsFragment for selectedDate, the same target as the
                    // close button.
                    Fragment fragment = new ExamsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("selectDate" , selectedDate );
                    fragment.setArguments(bundle);

                    FragmentTransaction manager =getActivity().getSupportFragmentManager().beginTransaction();
                    manager.replace(R.id.main_container, fragment);
                    manager.commit();

                    // handle back button's click listener
                    return true;
                }
                // Keys other than back are not consumed and go on to normal handling.
                return false;
            }
        } );
    }
    /**
     * Returns the bitmap behind the view's drawable. The cast succeeds only when that drawable is
     * a BitmapDrawable; a null drawable throws NullPointerException.
     */
    private Bitmap convertImageViewToBitmap(ImageView v){
        Bitmap bm=((BitmapDrawable)v.getDrawable()).getBitmap();
        return bm;
    }
}
