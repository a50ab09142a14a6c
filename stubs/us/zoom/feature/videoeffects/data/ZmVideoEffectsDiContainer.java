// Stand-in for the Zoom Meeting SDK's video-effects object graph (us.zoom.feature.videoeffects),
// which is not served (see ../shared/deps.md §2); the members the app calls.
package us.zoom.feature.videoeffects.data;

import androidx.lifecycle.ViewModelProvider;
import us.zoom.feature.videoeffects.ui.VideoEffectsViewModel;

/** Builds the video-effects module's parts once and hands them out. */
public final class ZmVideoEffectsDiContainer {

    private final ZmCameraRepository cameraRepository = new ZmCameraRepository();

    private final ViewModelProvider.Factory viewModelFactory = new VideoEffectsViewModel.Factory(cameraRepository);

    public ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    public ZmCameraRepository getCameraRepository() {
        return cameraRepository;
    }
}
