/*
 * Function0 that, when invoked, asks AdHelper for a story prefix and returns Unit straight away;
 * the work happens in the AdCallback it registers. With a non-empty prefix, a background thread
 * reads pig_story.json and turns each entry into a SongInfo. It moves each song's audio and cover
 * paths onto the prefix, assigns a random track number and takes the stored URL of any repository
 * song with the same id. It then posts the list to the fragment's adapter on the UI thread. An
 * empty prefix or a failed result shows the no-data view instead.
 */
package app.fragment.click;

import android.app.Activity;

import app.ad.AdHelper;
import app.handler.AppHelper;
import app.handler.SongRepository;

import com.melvotor.nurseryrhymes.home.RecommendFragment;
import com.melvotor.nurseryrhymes.model.PigSongInfoModel;
import com.melvotor.nurseryrhymes.model.PigSongModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import music.model.SongInfo;

import util.Utils;

public final class LoadStoryAction implements Function0 {

    public final RecommendFragment fragment;

    public LoadStoryAction(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Both overrides act on the same captured fragment, and either one may set the no-data
        // view.
        AdHelper.loadStoryPrefix(new AdHelper.AdCallback() {

            @Override
            public void onStory(final String prefix) {
                AppHelper.log("ADHelper", "story=" + prefix);
                if (prefix.length() > 0) {
                    // Loads the bundled story list and points its media paths at the given prefix.
                    new Thread(() -> {
                        PigSongModel model = AppHelper.loadJsonAsset("pig_story.json", PigSongModel.class);
                        List<PigSongInfoModel> dataList = model == null ? null : model.getList();
                        List<SongInfo> pigSongList = null;
                        if (dataList != null) {
                            // The list is pre-sized to the entry count, and one SongInfo is added
                            // per entry, in file order.
                            ArrayList<SongInfo> songList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dataList, 10));
                            for (PigSongInfoModel pigSongInfoModel : dataList) {
                                SongInfo songInfo = new SongInfo();
                                songInfo.songId = pigSongInfoModel.getId();
                                songInfo.songUrl = pigSongInfoModel.getSrc_path();
                                String title = pigSongInfoModel.getTitle();
                                String episodeDigits;
                                if (title == null) {
                                    episodeDigits = null;
                                } else {
                                    // The first three characters of the title become the artist
                                    // text; the rest of the title becomes songName below.
                                    episodeDigits = title.substring(0, 3);
                                }
                                songInfo.artist = episodeDigits;
                                // Leading zeros are stripped: "007" keeps "7", "012" keeps "12",
                                // and "123" stays whole. Each result is then wrapped between the
                                // same fixed leading and trailing text.
                                if (StringsKt.startsWith(songInfo.artist, "00", false)) {
                                    StringBuilder stringBuilder = Utils.newBuilder("\u7b2c ");
                                    stringBuilder.append(songInfo.artist.substring(2, 3));
                                    stringBuilder.append(" \u96c6");
                                    songInfo.artist = stringBuilder.toString();
                                } else {
                                    if (StringsKt.startsWith(songInfo.artist, "0", false)) {
                                        StringBuilder stringBuilder = Utils.newBuilder("\u7b2c ");
                                        stringBuilder.append(songInfo.artist.substring(1, 3));
                                        stringBuilder.append(" \u96c6");
                                        songInfo.artist = stringBuilder.toString();
                                    } else {
                                        songInfo.artist = Utils.appendAndBuild(Utils.newBuilder("\u7b2c "), songInfo.artist, " \u96c6");
                                    }
                                }
                                String title1 = pigSongInfoModel.getTitle();
                                // Example: title "012Rain" gives its artist from "012" and the
                                // songName "Rain".
                                songInfo.songName = title1 == null ? null : title1.substring(3, pigSongInfoModel.getTitle().length());
                                String audioLength = pigSongInfoModel.getAudio_length();
                                // audio_length and read_count arrive as strings. Null gives 0, and
                                // non-numeric text makes Long.parseLong throw, which ends the
                                // worker thread before the UI update.
                                songInfo.duration = audioLength == null ? 0 : Long.parseLong(audioLength);
                                String readCount = pigSongInfoModel.getRead_count();
                                songInfo.playCount = readCount == null ? 0 : Long.parseLong(readCount);
                                // The cover is first built on a fixed base address, but the loop
                                // below replaces everything up to its last "/" with the prefix, so
                                // only the file name survives.
                                StringBuilder sb = Utils.newBuilder("http://assets.example/Public/upload/bbmusic/");
                                sb.append(pigSongInfoModel.getCover());
                                songInfo.songCover = sb.toString();
                                songList.add(songInfo);
                            }
                            pigSongList = songList;
                        }

                        // songData is a fresh list, empty when the asset or its list is missing.
                        List<SongInfo> songData = new ArrayList<>();
                        if (pigSongList != null) {
                            songData.addAll(pigSongList);
                        }
                        List<SongInfo> songs = SongRepository.getSongs();
                        int index = 0;
                        for (SongInfo info : songData) {
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            String srcPath = info.songUrl;
                            // srcPath is split on "/" and the last piece is appended to
                            // prefix; a null path stays unchanged.
                            List<String> pathList = srcPath == null ? null : StringsKt.split(srcPath, new String[]{"/"}, false, 0);
                            String srcPathStr = pathList == null ? null : (String) CollectionsKt.last(pathList);
                            if (srcPathStr != null) {
                                // Example: src_path "a/b/ep1.mp3" with prefix P becomes
                                // "Pep1.mp3"; a path ending in "/" leaves only P.
                                info.songUrl = Utils.appendAndBuild(new StringBuilder(), prefix, srcPathStr);
                            }

                            String cover = info.songCover;
                            List<String> coverList = cover == null ? null : StringsKt.split(cover, new String[]{"/"}, false, 0);
                            String coverStr = coverList == null ? null : (String) CollectionsKt.last(coverList);
                            if (coverStr != null) {
                                info.songCover = Utils.appendAndBuild(new StringBuilder(), prefix, coverStr);
                            }

                            // A new random draw bounded by 25 is stored for each song on every
                            // load, so track numbers can change between loads.
                            info.trackNumber = RecommendFragment.getRandom(fragment).nextInt(25);

                            // Take the path of a matching song already in the repository.
                            if (songs != null) {
                                int i = 0;
                                for (SongInfo song : songs) {
                                    if (i < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                    }
                                    // A matching id replaces the prefix-based URL with the
                                    // repository song's URL and marks the song downloaded. If
                                    // several repository songs share the id, the last one wins.
                                    if (Intrinsics.areEqual(info.songId, song.songId)) {
                                        info.songUrl = song.songUrl;
                                        info.downloaded = true;
                                    }
                                    ++i;
                                }
                            }
                            ++index;
                        }

                        // Without an attached activity, the prepared list is discarded.
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                // The list counts as empty when the asset failed to load or
                                // produced no songs.
                                boolean isEmpty = true;
                                if (model != null) {
                                    isEmpty = songData == null || songData.isEmpty();
                                }
                                if (isEmpty) {
                                    RecommendFragment.getQuickAdapter(fragment).setEmptyView(RecommendFragment.getNotDataView(fragment));
                                } else {
                                    RecommendFragment.getQuickAdapter(fragment).setNewData(songData);
                                    // Each successful load raises the fragment's scroll position
                                    // by one; nothing here resets it.
                                    RecommendFragment.setScrollPosition(fragment, RecommendFragment.getScrollPosition(fragment) + 1);
                                }
                            });
                        }
                    }).start();
                } else {
                    // An empty prefix skips the asset read and shows the no-data view at once.
                    RecommendFragment.getQuickAdapter(fragment).setEmptyView(RecommendFragment.getNotDataView(fragment));
                }
            }

            @Override
            public void onResult(boolean success) {
                if (!success) {
                    // Only a failed result changes the UI; success leaves the view as it is.
                    RecommendFragment.getQuickAdapter(fragment).setEmptyView(RecommendFragment.getNotDataView(fragment));
                }
            }
        });
        return Unit.INSTANCE;
    }
}
