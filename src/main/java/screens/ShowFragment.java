/*
 * Loads the show of the Media in its "media" argument through MediaShowRepository and lists the
 * show's media titles. A tap hands that media to the hosting activity to play with its show, so
 * the host must be a BaseMediaActivity or the cast throws ClassCastException. refresh may run
 * again at any time and supersedes any earlier load, and destroying the view disposes the last
 * one.
 */
package screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseMediaActivity;

import data.MediaShowRepository;

import errors.ErrorFormatter;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import logging.ErrorLog;

import org.rferl.model.entity.base.Media;
import org.rferl.utils.RxUtils;

/**
 * Lists the media of the show of the Media in its arguments (as MediaInfoFragment.createArguments
 * makes them); a tap plays one.
 */
public class ShowFragment extends Fragment {
    /**
     * Kept in the same order as the adapter's titles, because the click handler uses the row
     * position as an index into this list.
     */
    private final List<Media> mediaList = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Disposable loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) ->
                ((BaseMediaActivity) requireActivity()).playMediaWithShow(mediaList.get(position), false));
        refresh();
        return list;
    }

    public void refresh() {
        // An earlier load that is still running is disposed first, so its result cannot overwrite
        // the newer one.
        if (loading != null)
            loading.dispose();
        loading = MediaShowRepository.loadShow((Media) requireArguments().getSerializable("media"))
                .compose(RxUtils.applySchedulers())
                .subscribe(mediaShowWrapper -> {
                    // Cleared before adding so that a repeated refresh replaces the rows instead
                    // of appending to them; a failed load leaves the old rows and only logs the
                    // error.
                    mediaList.clear();
                    mediaList.addAll(mediaShowWrapper.getMediaList());
                    adapter.clear();
                    for (Media media : mediaList)
                        adapter.add(media.getTitle());
                }, e -> ErrorLog.log(ErrorFormatter.format(e)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loading.dispose();
    }
}
