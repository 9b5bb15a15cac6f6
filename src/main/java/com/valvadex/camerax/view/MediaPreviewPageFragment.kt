/*
 * Shows one MediaInfo as a page: either a zoomable PhotoView image loaded through Coil, or a
 * VideoView with a MediaController and a play icon overlay. newInstance serializes the item into
 * the fragment arguments, and onCreate reads it back. onViewCreated then picks the image or video
 * branch by type. Tapping the image closes the host activity, and tapping the play icon starts the
 * video.
 */
package com.valvadex.camerax.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView

import androidx.fragment.app.Fragment

import coil.Coil
import coil.request.ImageRequest

import com.valvadex.camerax.R
import com.valvadex.camerax.data.MediaInfo
import com.valvadex.camerax.util.TYPE_IMAGE
import com.valvadex.camerax.util.TYPE_VIDEO
import com.valvadex.camerax.widget.PhotoView

import java.io.File

private const val PARM_MEDIAINFO = "PARM_MEDIAINFO"

class MediaPreviewPageFragment : Fragment() {

    companion object {

        /**
         * Storing the item in arguments rather than a field means the framework can restore it
         * when it recreates the fragment.
         */
        @JvmStatic
        fun newInstance(mediaInfo: MediaInfo): MediaPreviewPageFragment {
            val fragment = MediaPreviewPageFragment()
            val args = Bundle()
            args.putSerializable(PARM_MEDIAINFO, mediaInfo)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Only assigned in the video branch, and only read inside that branch's prepared listener.
     */
    lateinit var mediaController: MediaController
    /**
     * Fallback when arguments are absent: TYPE_IMAGE with an empty path.
     */
    private var mediaInfo = MediaInfo(TYPE_IMAGE, "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // A null arguments bundle or a value of another type makes this cast throw. The catch
            // leaves the field's default in place.
            mediaInfo = arguments?.getSerializable(PARM_MEDIAINFO) as MediaInfo
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_media_preview_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // type 0: image, type 1: video
        if (mediaInfo.type == TYPE_IMAGE) {
            val mediaPath = mediaInfo.path
            val pv = requireView().findViewById<PhotoView>(R.id.pv)
            pv.visibility = View.VISIBLE
            pv.scaleType = ImageView.ScaleType.FIT_CENTER
            pv.enable()
            // A path that starts with http, which also covers https, is handed to Coil as a string
            // to fetch. Any other path is wrapped in a File and read from local storage.
            if (mediaPath.startsWith("http")) {
                Coil.imageLoader(pv.context).enqueue(
                    ImageRequest.Builder(pv.context).data(mediaInfo.path).target(pv).build()
                )
            } else {
                Coil.imageLoader(pv.context).enqueue(
                    ImageRequest.Builder(pv.context).data(File(mediaInfo.path)).target(pv).build()
                )
            }

            pv.setOnClickListener {
                requireActivity().finish()
            }
        } else if (mediaInfo.type == TYPE_VIDEO) {

            val vv = requireView().findViewById<VideoView>(R.id.vv)
            vv.visibility = View.VISIBLE

            mediaController = MediaController(requireContext())
            vv.setMediaController(mediaController)
            vv.setVideoPath(mediaInfo.path)
            // Once the video is ready, it hides the play icon and seeks to 1 ms. With autoplay it
            // then starts playing. Otherwise it shows the icon again and calls show(0), which
            // keeps the controller visible until it is hidden explicitly.
            vv.setOnPreparedListener {
                requireView().findViewById<ImageView>(R.id.ivPlay).visibility = View.GONE
                requireView().findViewById<VideoView>(R.id.vv).requestFocus()
                vv.seekTo(1)

                if (mediaInfo.autoplay) {
                    requireView().findViewById<VideoView>(R.id.vv).start()
                } else {
                    requireView().findViewById<ImageView>(R.id.ivPlay).visibility = View.VISIBLE
                    mediaController.show(0)
                }
            }

            // Brings back the play icon after playback ends so the video can be started again.
            vv.setOnCompletionListener {
                requireView().findViewById<ImageView>(R.id.ivPlay).visibility = View.VISIBLE
            }
        }

        // This is attached whatever the type is. Tapping hides the icon and starts the VideoView.
        requireView().findViewById<ImageView>(R.id.ivPlay).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.ivPlay).visibility = View.GONE
            requireView().findViewById<VideoView>(R.id.vv)?.start()
        }
    }

    override fun onDestroy() {
        // The view is already gone after onDestroyView
        view?.findViewById<VideoView>(R.id.vv)?.stopPlayback()
        super.onDestroy()
    }


}
