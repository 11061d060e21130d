/*
 * Builds a slide whose content travels only in its arguments bundle. newInstance stores the title,
 * description, image resource and colour, and onCreateView reads them back into the
 * fragment_intro2 layout. Because the values live in the arguments, a fragment recreated by the
 * system shows the same slide.
 */
package com.health.ayurveda.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.health.ayurveda.R;

/**
 * One intro slide: a title, an image and a description on a background colour (0 leaves the
 * intro's own colour showing).
 */
public class AppIntro2Fragment extends Fragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_DESC = "desc";
    private static final String ARG_DRAWABLE = "drawable";
    private static final String ARG_BG_COLOR = "bg_color";

    /**
     * imageDrawable is a drawable resource id, and bgColor is an ARGB colour int as
     * View.setBackgroundColor takes it.
     */
    public static AppIntro2Fragment newInstance(CharSequence title, CharSequence description, int imageDrawable, int bgColor) {
        AppIntro2Fragment slide = new AppIntro2Fragment();
        Bundle args = new Bundle();
        args.putCharSequence(ARG_TITLE, title);
        args.putCharSequence(ARG_DESC, description);
        args.putInt(ARG_DRAWABLE, imageDrawable);
        args.putInt(ARG_BG_COLOR, bgColor);
        slide.setArguments(args);
        return slide;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro2, container, false);
        // requireArguments throws if the fragment was built with its plain constructor instead of
        // newInstance.
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.title)).setText(args.getCharSequence(ARG_TITLE));
        ((TextView) view.findViewById(R.id.description)).setText(args.getCharSequence(ARG_DESC));
        ((ImageView) view.findViewById(R.id.image)).setImageResource(args.getInt(ARG_DRAWABLE));
        view.setBackgroundColor(args.getInt(ARG_BG_COLOR));
        return view;
    }
}
