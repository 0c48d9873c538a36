package ges.com.antalyasmartcity.scenes.mediaview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import app.prefs.BaseFragment;
import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;

/**
 * Plays videoPath in a VideoView. If playback reports an error, it shows the same path as an image
 * instead. Set videoPath before the view is created.
 */
public class MediaViewFragment extends BaseFragment
{

    public ImageView close;

    public VideoView videoView;

    public ImageView imageView;

    public View rootView;

    public MediaController mediaController;

    public String videoPath;

    public MediaViewFragment()
    {
        // Required empty public constructor
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mediaController.hide();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        showLoading();

        navigator.selectTab(R.color.black);

        rootView = inflater.inflate(R.layout.media_fragment, container, false);

        if (rootView != null)
        {
            ButterKnife.bind(this, rootView);

            close.setOnClickListener(v->{
                navigateBack();
            });

            // mediaController stays null until this runs, and onDestroyView() calls hide() on it. The
            // controller is anchored to the video so its controls appear over it.
            mediaController = new MediaController(getContext());
            mediaController.setAnchorView(videoView);

            //specify the media player
            videoView.setMediaController(mediaController);

            videoView.setVideoPath(videoPath);
            videoView.start();

            // if the path cannot be played as a video, show it as an image instead
            videoView.setOnErrorListener((mp, what, extra) -> {
                videoView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                AppUtils.loadImage(getContext(), videoPath, imageView);
                return true;
            });

        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
