package ges.com.antalyasmartcity.scenes.melveto.write;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.melveto.MelveToMarker;
import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;
import app.util.JsonUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.melveto.MelveToItemModel;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice message for a wish request. Start and stop toggle the recorder; a finished
 * recording is added to the write screen (mediaListener) as an AUDIO item. Set mediaListener
 * before the fragment is shown.
 */
public class MelveToAudioFragment extends BaseFragment {

    public TextView title;

    public ImageView menu;

    public ImageView back;

    public TextView recordStatus;

    public TextView recordButton;

    public TextView addButton;

    public View rootView;

    /**
     * The write screen that opened this one; the recording is handed back to it.
     */
    public MelveToMarker mediaListener;

    /**
     * The last finished recording, null until one is stopped.
     */
    public File recordedAudio;

    public MediaRecorder recorder;

    public File outputFile;

    public boolean recording = false;

    public MelveToAudioFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.wish_request_audio_fragment, container, false);
        ButterKnife.bind(this, rootView);
        back.setVisibility(View.VISIBLE);
        // Leaving by the back button resets the recorder the same way the system back does.
        back.setOnClickListener(view -> {
            resetRecorderState();
            navigateBack();
        });
        JsonUtils.setTitle(rootView, R.string.wish_audio_title, title);
        menu.setOnClickListener(this);

        recordButton.setOnClickListener(view -> {
            if (recording) {
                stopRecording();
            } else {
                startRecording();
            }
        });
        addButton.setOnClickListener(view -> addRecording());
        showState();
        return rootView;
    }

    /**
     * Starts a new recording into a file of its own; an earlier unsaved recording is dropped.
     */
    public void startRecording() {
        recordedAudio = null;
        outputFile = new File(rootView.getContext().getCacheDir(), "wish_audio_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(outputFile.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
            recording = true;
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            AppDialog.showWarning(rootView.getContext(), getString(R.string.warning), getString(R.string.try_again));
        }
        showState();
    }

    /**
     * Stops the recorder and keeps the file as recordedAudio.
     */
    public void stopRecording() {
        try {
            recorder.stop();
            recordedAudio = outputFile;
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded yet; the empty file is not kept.
            outputFile.delete();
        } finally {
            recorder.release();
            recorder = null;
            recording = false;
        }
        showState();
    }

    /**
     * Adds the recording to the write screen's attachments and goes back to it.
     */
    public void addRecording() {
        MelveToWriteFragment writeFragment = (MelveToWriteFragment) mediaListener;
        writeFragment.mediaItems.add(new MelveToItemModel(recordedAudio, "AUDIO", null, null));
        writeFragment.refreshMediaAdapter();
        recordedAudio = null;
        navigateBack();
    }

    /**
     * Stops and releases a running recorder and forgets any unsaved recording. Called when the
     * screen is left without adding it.
     */
    public void resetRecorderState() {
        if (recorder != null) {
            try {
                if (recording) {
                    recorder.stop();
                }
            } catch (RuntimeException e) {
                // stop() throws when nothing was recorded yet; the empty file is not kept.
                outputFile.delete();
            } finally {
                recorder.release();
                recorder = null;
                recording = false;
            }
        }
        recordedAudio = null;
    }

    public final void showState() {
        recordButton.setText(getString(recording ? R.string.wish_audio_stop : R.string.wish_audio_start));
        recordStatus.setText(getString(recording ? R.string.wish_audio_recording : (recordedAudio != null ? R.string.wish_audio_ready : R.string.wish_audio_hint)));
        addButton.setVisibility(recordedAudio != null ? View.VISIBLE : View.GONE);
    }
}
