/*
 * Shows the subjects of the current timetable for the logged-in user as a searchable list, loaded
 * from a Room database by a timetable ID and a user ID read from shared preferences. onCreateView
 * does all setup: it marks the subject entry in MainActivity's side menu, wires the toolbar arrow
 * to HomePageFragment, and hooks the floating button and each subject card to AddSubjectFragment.
 * Before either of those two navigations, the per-day preference files are cleared and an
 * "addsubject" flag is written, "add" for a new subject or empty for an edit. The inner adapter
 * keeps a full copy of the loaded rows, so filter can rebuild the visible list on each keystroke.
 * The database opened in onCreateView is closed in onDestroyView.
 */
package com.elratra.timetable.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Casts getActivity() to MainActivity in many places, so it must be hosted by MainActivity or
 * those calls throw ClassCastException.
 */
public class SubjectFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Activity thisActivity;
    private String mParam1;
    private String mParam2;
    /**
     * Instance counter that is incremented and logged once per onCreateView, so it counts how many
     * times this fragment instance has built its view.
     */
    int count=0;
    int userID=0;
    /**
     * Stays 0 when the "timetable" preferences hold no timetable_id, and 0 skips loading the
     * subject list entirely.
     */
    int timetableID=0;
    RecyclerView recyclerView;
    /**
     * This is the same list object the adapter holds as noteList, so the adapter's filter empties
     * and refills it in place.
     */
    List<InsertSubjectPojo> listOfAddSubjects;
    AppDatabase database;
    TextView emptyTxt;
    EditText searchView;
    CardView search_cv;
    TextView subject;
    FloatingActionButton fab;
    /**
     * These day fields are reassigned from getSharedPreferences in each click handler and are only
     * used there to clear those files.
     */
    SharedPreferences periodsIDs,
            sunsharedPreferences,
            suneditsharedPreferences,
            monsharedPreferences,
            moneditsharedPreferences,
            tuesharedPreferences,
            tueeditsharedPreferences,
            wedsharedPreferences,
            wededitsharedPreferences,
            thusharedPreferences,
            thueditsharedPreferences,
            frisharedPreferences,
            frieditsharedPreferences,
            satsharedPreferences,
            sateditsharedPreferences,
            SundayperiodsIDs,
            TuesdayperiodsIDs,
            WednesdayperiodsIDs,
            ThursdayperiodsIDs,
            FridayperiodsIDs,
            SaturdayperiodsIDs;


    private OnFragmentInteractionListener mListener;
    /**
     * Remains null when timetableID is 0 or no subjects were found, which is why the search
     * watcher checks it before filtering.
     */
    private SubjectAdapter nAdapter;
    private static String TAG="SubjectFrgm";

    /**
     * Set in the constructor so the host calls onCreateOptionsMenu, onPrepareOptionsMenu and
     * onOptionsItemSelected for this fragment.
     */
    public SubjectFragment() {
        setHasOptionsMenu(true);
    }

    /**
     * Packs both strings into the arguments Bundle, which onCreate reads back into mParam1 and
     * mParam2.
     */
    public static SubjectFragment newInstance(String param1, String param2) {
        SubjectFragment fragment = new SubjectFragment();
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
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.fragment_subject, container, false);
        thisActivity = getActivity();
        // A fresh list per view creation means returning to this fragment reloads the rows rather
        // than appending them to an earlier copy.
        listOfAddSubjects=new ArrayList<>();


        //toolbar title
        ((MainActivity)getActivity()).toolbar.setTitle("Subjects");


        count++;
        // allowMainThreadQueries is needed because the subject query below and the settings lookup
        // in the card click both run synchronously on the UI thread.
        database =  Room.databaseBuilder(getContext(),
                AppDatabase.class,"timetable").allowMainThreadQueries().build();
        Log.d(TAG,"Count is"+count);


        SharedPreferences sp = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        // commit writes synchronously, so the "backbutton" value is on disk before the rest of the
        // setup continues.
        spe.putString("backbutton", "NotesList");
        spe.commit();

        SharedPreferences timetableImport = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE);
        // Default 0 when no timetable has been stored, which the load check further down treats as
        // "nothing to show".
        timetableID = timetableImport.getInt("timetable_id", 0);

        // The search EditText sits inside search_cv, a card that the search menu item makes
        // visible.
        searchView = v.findViewById(R.id.search);

        //cardview initialization
        search_cv = v.findViewById(R.id.search_cv);

        //sidebar initialization
        //subject page set
        ((MainActivity)getActivity()).subject_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        ((MainActivity)getActivity()).subject_view.setVisibility(View.VISIBLE);
        //Terms & Policy set
        ((MainActivity)getActivity()).terms_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity)getActivity()).terms_view.setVisibility(View.GONE);
        //Feature Request Set
        ((MainActivity)getActivity()).request_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity)getActivity()).request_view.setVisibility(View.GONE);
        //Privacy Policy
        ((MainActivity)getActivity()).privacy_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity)getActivity()).privacy_view.setVisibility(View.GONE);
        //friends
        ((MainActivity)getActivity()).friend_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity)getActivity()).friend_view.setVisibility(View.GONE);
        //home
        ((MainActivity)getActivity()).home_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity)getActivity()).home_view.setVisibility(View.GONE);
        //notes
        ((MainActivity)getActivity()).notes_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity)getActivity()).notes_view.setVisibility(View.GONE);
        //exam
        ((MainActivity)getActivity()).exam_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity)getActivity()).exam_view.setVisibility(View.GONE);
        //Help
        ((MainActivity)getActivity()).help_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity)getActivity()).help_view.setVisibility(View.GONE);
        //Logout
        ((MainActivity)getActivity()).logout_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity)getActivity()).logout_view.setVisibility(View.GONE);

        //change toolbar icon
        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        //toolbar onClick
        ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            // Replaces the container without addToBackStack, so this fragment is not kept behind
            // HomePageFragment.
            FragmentManager fm1 = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm1.beginTransaction();
            HomePageFragment homePageFragment = new HomePageFragment();
            fragmentTransaction.replace(R.id.main_container, homePageFragment);
            fragmentTransaction.commit();
            }
        });

        searchView.addTextChangedListener(new TextWatcher(){
            public void afterTextChanged(Editable s) {
                // Lowercasing here is repeated inside filter, so the adapter sees the same text
                // either way.
                String text = searchView.getText().toString().toLowerCase(Locale.getDefault());
                Log.d(TAG,"search view Text"+text);
                // no adapter exists when the timetable has no subjects
                if (nAdapter != null) {
                    nAdapter.filter(text);
                }
            }
            public void  beforeTextChanged(CharSequence s, int start,
                                           int count, int after) {

            }

            public void  onTextChanged(CharSequence s, int start,
                                       int before, int count) {

            }
        });


        fab = v.findViewById(R.id.fab);
        // Sets up the "new subject" path; the card click in the adapter runs the same clearing
        // steps for the "edit" path.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Clear  all Sharedpreferences day by day
                monsharedPreferences = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE);
                // apply clears the in-memory values at once and writes to disk in the background,
                // so AddSubjectFragment reads empty day files even before the disk write ends.
                monsharedPreferences.edit().clear().apply();

                tuesharedPreferences = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE);
                tuesharedPreferences.edit().clear().apply();

                wedsharedPreferences = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE);
                wedsharedPreferences.edit().clear().apply();

                thusharedPreferences = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE);
                thusharedPreferences.edit().clear().apply();

                frisharedPreferences = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE);
                frisharedPreferences.edit().clear().apply();

                satsharedPreferences = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE);
                satsharedPreferences.edit().clear().apply();

                sunsharedPreferences = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE);
                sunsharedPreferences.edit().clear().apply();

                // The "addsub" file is cleared only on this new-subject path; the card click does
                // not touch it.
                getActivity().getSharedPreferences("addsub", Context.MODE_PRIVATE).edit().clear().apply();

                SharedPreferences addsubit = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE);
                SharedPreferences.Editor addsubit_editor = addsubit.edit();
                // "add" marks new-subject mode; the card click stores an empty string under the
                // same key for edit mode.
                addsubit_editor.putString("add", "add");
                addsubit_editor.commit();

                //Go to the Next fragment
                Fragment addsubject_frgm = new AddSubjectFragment();
                Bundle args = new Bundle();
                // "sEdit"="addsubject" and "page"="subject" are the arguments AddSubjectFragment
                // receives on this path, in contrast to "edit" plus subject IDs from a card.
                args.putString("sEdit", "addsubject");
                args.putString("page","subject");
                addsubject_frgm.setArguments(args);
                FragmentManager fm1 = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm1.beginTransaction();
                fragmentTransaction.replace(R.id.main_container, addsubject_frgm);
                fragmentTransaction.commit();
            }
        });


        recyclerView = v.findViewById(R.id.subject_recycler);
        emptyTxt = v.findViewById(R.id.emptyTxt);
        Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");


        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Defaults to 0 when no user is stored, and that value is passed to the DAO query
        // unchanged.
        userID = sharedPreferences.getInt("userID",0);


        // With timetableID 0, neither an adapter nor the empty text is set, so the list area stays
        // blank.
        if (timetableID!=0){
            Log.d(TAG,"Time Table Id is"+timetableID);

        // The query is filtered by both the timetable and the user, so another user's subjects
        // under the same timetable ID are not returned.
        List<InsertSubjectPojo> subjectServiceDetails = database.getSubjectDao().getAllSubjects(timetableID,userID);

            if(subjectServiceDetails!=null){
               // Copies six fields into new objects, so the adapter's list holds its own instances
               // rather than the ones the DAO returned.
               for(int i=0;i<subjectServiceDetails.size();i++){
                 InsertSubjectPojo subjectPojo = new InsertSubjectPojo();
                 subjectPojo.setId(subjectServiceDetails.get(i).getId());
                 subjectPojo.setSubjectID(subjectServiceDetails.get(i).getSubjectID());
                 subjectPojo.setTimeTableId(subjectServiceDetails.get(i).getTimeTableId());
                 subjectPojo.setSubjectTitle(subjectServiceDetails.get(i).getSubjectTitle());
                 subjectPojo.setSubjectColorCode(subjectServiceDetails.get(i).getSubjectColorCode());
                 subjectPojo.setReturnSubjectID(subjectServiceDetails.get(i).getReturnSubjectID());

                 listOfAddSubjects.add(subjectPojo);
               }

               // For example, 3 rows give an adapter with 3 cards, while 0 rows leave nAdapter
               // null and show emptyTxt instead.
               if (listOfAddSubjects.size()>0) {
                   nAdapter = new SubjectAdapter(listOfAddSubjects);
                   recyclerView.setAdapter(nAdapter);

               }
               else
                   emptyTxt.setVisibility(View.VISIBLE);

            }


                        // The same check runs after the null branch, so when the DAO returns null
                        // the still-empty list shows emptyTxt.
                        if (listOfAddSubjects.size()>0) {
                            nAdapter = new SubjectAdapter(listOfAddSubjects);
                            recyclerView.setAdapter(nAdapter);

                        }
                        else
                            emptyTxt.setVisibility(View.VISIBLE);

        }

        //set and run recyclerView
        LinearLayoutManager layoutManager =new LinearLayoutManager(getContext());
        // The layout manager may be set after the adapter, because RecyclerView lays out only once
        // both are present.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());



        return v;
    }

    /**
     * Forwards the URI to the listener only when one is set, so calling it with mListener null has
     * no effect.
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
        // Dropping the listener on detach stops onButtonPressed from reaching a host that is gone.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the Room database built in onCreateView, so each new view builds a new one.
        if (database != null) {
            database.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus, or it never receives the
        // hardware back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_UP handles each back press once, because the key listener gets
                // both the down and the up event.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    //back to the home page
                    FragmentManager fm1 = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fm1.beginTransaction();
                    HomePageFragment homePageFragment = new HomePageFragment();
                    fragmentTransaction.replace(R.id.main_container, homePageFragment);
                    fragmentTransaction.commit();
                    // Writes "back"="back" synchronously after the transaction is committed,
                    // recording that the hardware back key was used.
                    SharedPreferences sp = getActivity().getSharedPreferences("back", Context.MODE_PRIVATE);
                    SharedPreferences.Editor spe = sp.edit();
                    spe.putString("back", "back");
                    spe.commit();
                    return true;
                }
                // Returning false for other keys lets them reach the default handling.
                return false;
            }
        });
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the subject menu items to the host menu; onPrepareOptionsMenu then hides some of
        // them.
        inflater.inflate(R.menu.subject_menu,menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Hides the settings, go-to-settings and save items, which this screen does not handle.
        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.action_goto_settings).setVisible(false);
        menu.findItem(R.id.action_save).setVisible(false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_search){

            // Shows the card holding the search box; typing in it then drives the adapter's
            // filter.
            search_cv.setVisibility(View.VISIBLE);
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Inner class, so its holders and click handlers can use the fragment's getActivity, database,
     * timetableID and TAG directly.
     */
    public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.MyViewHolder> {


        /**
         * noteList is the list being displayed and is shared with the fragment; arraylist is an
         * unfiltered snapshot used to restore it.
         */
        private List<InsertSubjectPojo> noteList;
        private ArrayList<InsertSubjectPojo> arraylist;


        public class MyViewHolder extends RecyclerView.ViewHolder{

            public TextView tv1;
            public CardView card;
            public LinearLayout sub_bg_color;

            public MyViewHolder(View view) {
                super(view);
                tv1 = view.findViewById(R.id.nnotes);

                // Loads the Poppins font from assets for every holder that is created.
                Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
                tv1.setTypeface(type);
                card = view.findViewById(R.id.card_view);
                sub_bg_color = view.findViewById(R.id.sub_bg_color);
            }

        }


        /**
         * The snapshot is taken once here, so rows added to the fragment list later would not
         * survive a filter.
         */
        public SubjectAdapter(List<InsertSubjectPojo> noteList) {
            this.noteList = noteList;
            this.arraylist = new ArrayList<InsertSubjectPojo>();
            this.arraylist.addAll(noteList);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.notescard  , parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            final InsertSubjectPojo addSubject = noteList.get(position);
            holder.tv1.setText(addSubject.getSubjectTitle());
            // Rows with a null or empty colour code keep the layout's default background; a
            // non-empty code must be a format Color.parseColor accepts, such as "#RRGGBB", or
            // parseColor throws IllegalArgumentException.
            if ((addSubject.getSubjectColorCode()!=null) && (!addSubject.getSubjectColorCode().isEmpty())) {
                holder.sub_bg_color.setBackgroundColor(Color.parseColor(addSubject.getSubjectColorCode()));
            }


            // Sets up the "edit subject" path, clearing the same day files as the floating button
            // before navigating.
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //Clear  all Sharedpreferences day by day
                    monsharedPreferences = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE);
                    monsharedPreferences.edit().clear().apply();

                    tuesharedPreferences = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE);
                    tuesharedPreferences.edit().clear().apply();

                    wedsharedPreferences = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE);
                    wedsharedPreferences.edit().clear().apply();

                    thusharedPreferences = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE);
                    thusharedPreferences.edit().clear().apply();

                    frisharedPreferences = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE);
                    frisharedPreferences.edit().clear().apply();

                    satsharedPreferences = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE);
                    satsharedPreferences.edit().clear().apply();

                    sunsharedPreferences = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE);
                    sunsharedPreferences.edit().clear().apply();


                    SharedPreferences addsubit = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE);
                    SharedPreferences.Editor addsubit_editor = addsubit.edit();
                    // An empty "add" value marks edit mode, as opposed to the "add" value stored
                    // by the floating button.
                    addsubit_editor.putString("add", "");
                    addsubit_editor.commit();

                    Log.d(TAG,"Timetable ID before subject click"+ timetableID);
                    // This lookup on the main thread needs the database to be open; when it finds
                    // no settings row for the timetable, the click does nothing.
                    SettingsInsertPojo tabledata = database.getSettingDao().fetchOneSettingbyTableID(timetableID);


                    if(tabledata!=null){

                    Log.d(TAG,"tableLayout.getShare"+ tabledata.getShare());

                        Fragment addsubiecft_frgmt = new AddSubjectFragment();
                        Bundle args = new Bundle();
                        // Passes both the returned subject ID and the local Room row ID, with
                        // "sEdit"="edit", so AddSubjectFragment gets both identifiers for this
                        // subject.
                        args.putInt("subject_id", addSubject.getReturnSubjectID());
                        Log.d(TAG,"Local Subject ID "+addSubject.getId());
                        args.putInt("local_subject_id",addSubject.getId());
                        args.putString("sEdit", "edit");
                        args.putString("page", "subject");
                        addsubiecft_frgmt.setArguments(args);
                        FragmentManager fm1 = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fm1.beginTransaction();
                        fragmentTransaction.replace(R.id.main_container, addsubiecft_frgmt);
                        fragmentTransaction.commit();
                    }
                }
            });
        }


        /**
         * Case-insensitive substring match on titles: with snapshot [Math, Physics, Maths Lab],
         * "mat" shows Math and Maths Lab, and "" restores all three.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            Log.d(TAG,"Filter Text "+ charText);
            // Clearing first and refilling from arraylist means each call filters the full set,
            // not the result of the previous search.
            noteList.clear();
            if (charText.length() == 0) {
                noteList.addAll(arraylist);
            } else {
                for (InsertSubjectPojo n : arraylist) {
                    if (n.getSubjectTitle().toLowerCase(Locale.getDefault()).contains(charText))
                        noteList.add(n);

                }

            }
            // Rebinds every row, because the whole list may have changed.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return noteList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives each row its own view type, so RecyclerView reuses a
            // holder only for that same position.
            return position;
        }


    }


    /**
     * Callback a host can implement to receive a URI from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
