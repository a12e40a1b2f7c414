/*
 * Hosts the comment screens in a full-height bottom sheet with a back/close header. onCreate reads
 * the video position and VideoInfo from the arguments, and onCreateView hands them to a
 * CommentListFragment placed in fl_container as the root screen. Screens added through
 * showFragment with mode 2 go on the child back stack. handleClose, wired to both header buttons
 * and the back key, pops one screen if any are stacked and otherwise dismisses the sheet. onStart
 * sizes the sheet and installs the dismiss handler that restores the host activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.VideoInfo;

public class CommentSheetDialogFragment extends BottomSheetDialogFragment {
    public static final int REQUEST_CODE = 0;

    public int videoPosition;
    public VideoInfo videoInfo;
    public int commentCount;
    public int screenHeight;
    public int topOffset = 0;
    public boolean windowAnimated;
    public DismissListener dismissListener;
    public boolean dismissed = false;

    public ImageView backButton;
    public ImageView closeButton;
    public TextView titleView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // onStart and handleClose cast getDialog() to BottomSheetDialog, so this must stay that
        // type.
        return new BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removes any earlier attachment of this fragment in its own transaction before super.show
        // adds it again; an exception from either step is printed and swallowed, so callers get no
        // failure signal.
        try {
            FragmentTransaction bs = manager.beginTransaction();
            bs.remove(this);
            bs.commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set after every show attempt, whether or not it threw, and reset to false by the dismiss
        // handler installed in onStart.
        dismissed = true;
    }

    public void handleClose() {
        try {
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            FragmentManager fm = getChildFragmentManager();
            // A non-empty child back stack means a screen pushed with mode 2 is on top, so it is
            // popped and the list header restored instead of closing.
            boolean handled = fm.getBackStackEntryCount() > 0;
            if (handled) {
                fm.popBackStack();
                updateTitle(1);
            } else {
                if (dialog != null) {
                    dialog.dismiss();
                }

                boolean isMaksedSwipable = false;
                if (getDialog() instanceof BottomSheetDialog) {
                    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
                    isMaksedSwipable = bottomSheetDialog.getBehavior().isDraggable();
                }
                // Allowing state loss keeps a close that comes after the host saved its state from
                // throwing.
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only anim == 2 adds slide animations and a back-stack entry; any other value swaps the
     * container contents with no way back, which is how the root list is installed.
     */
    public void showFragment(BaseFragment fragment, String tag, int anim) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if (anim == 2) {
            transaction.setCustomAnimations(R.anim.fragment_slide_from_right, R.anim.fragment_slide_to_left,
                    R.anim.fragment_slide_from_left, R.anim.fragment_slide_to_right);
            transaction.addToBackStack(tag);
        }

        transaction.replace(R.id.fl_container, fragment, null);
        transaction.commit();
    }

    /**
     * 1 selects the list header (close button, no back button, title formatted with commentCount)
     * and 2 the detail header with only a back button; other values change nothing. The three
     * views must already be set by onCreateView.
     */
    public void updateTitle(int position) {
        if (position != 1) {
            if (position != 2) return;
            backButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
            titleView.setText(R.string.comment_title_detail);
        } else {
            backButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
            String title = String.format(requireContext().getString(R.string.comment_title_list), commentCount);
            titleView.setText(title);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments these keep 0 and null, and onCreateView then shows no list.
            videoPosition = arguments.getInt("key_video_position");
            videoInfo = (VideoInfo) arguments.getSerializable("key_video_info");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sheet_comment, container, false);
        screenHeight = AppContext.getScreenHeight();
        backButton = view.findViewById(R.id.iv_back);
        closeButton = view.findViewById(R.id.iv_close);
        titleView = view.findViewById(R.id.tv_title);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClose();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClose();
            }
        });

        // The list gets a new bundle with the same two keys and is shown with mode 1, so it is the
        // root screen that handleClose never pops.
        if (videoInfo != null) {
            Bundle listArguments = new Bundle();
            listArguments.putInt("key_video_position", videoPosition);
            listArguments.putSerializable("key_video_info", videoInfo);
            CommentListFragment listFragment = new CommentListFragment();
            listFragment.setArguments(listArguments);
            showFragment(listFragment, CommentListFragment.TAG, 1);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        BottomSheetDialog sheetDialog = (BottomSheetDialog) getDialog();
        if (sheetDialog != null) {
            sheetDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Acts only on key release so one press closes one level; returning true keeps
                    // the dialog's default back handling from dismissing the whole sheet.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        handleClose();
                        return true;
                    }
                    return false;
                }
            });
            sheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // setOnDismissListener replaces the listener DialogFragment puts on its
                    // dialog, so forwarding to onDismiss keeps the fragment's own dismissal
                    // handling.
                    CommentSheetDialogFragment.this.onDismiss(dialog);
                    dismissed = false;
                    // The listener is cast to PreviewVideoCallback to reach its activity; then the
                    // "posted" flag is logged and cleared. None of this runs when no listener was
                    // set.
                    if (dismissListener != null) {
                        ((PreviewVideoCallback)dismissListener).activity.removeGuideFragment();
                        ((PreviewVideoCallback)dismissListener).activity.resumePlayback();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("posted", CommentApi.inProgress);
                        Analytics.Holder.INSTANCE.logEvent("user_exit_comment", bundle);
                        CommentApi.inProgress = false;
                    }
                }
            });
            Window window = sheetDialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                // windowAnimated is false only on the first onStart, so the open animation plays
                // once and later starts show the sheet without window animation.
                if (windowAnimated) window.setWindowAnimations(0);
            }

            FrameLayout bottomSheet = (FrameLayout) sheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
                // Height and peek height are both screenHeight minus topOffset and the state is
                // expanded, so the sheet opens fully at that height: a 2000 px screen with
                // topOffset 600 gives a 1400 px sheet.
                layoutParams.height = screenHeight - topOffset;
                bottomSheet.setLayoutParams(layoutParams);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setPeekHeight(screenHeight - topOffset);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            windowAnimated = true;
        }
    }

    /**
     * Declares no methods; the dismiss handler casts it to PreviewVideoCallback, so that is the
     * implementation it needs.
     */
    public interface DismissListener {
    }
}
