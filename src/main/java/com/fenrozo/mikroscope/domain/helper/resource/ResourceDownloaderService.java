/*
 * Prefetches images into Picasso's cache so they can be shown later without a download. The
 * intent's "TYPE" extra picks one image kind, or all three kinds plus the numbered rule images for
 * three game modes. Each kind is fetched once per figurine in the static database, and
 * `ImageService` builds each URI. `IntentService` runs `onHandleIntent` on its own worker thread,
 * one intent at a time.
 */
package com.fenrozo.mikroscope.domain.helper.resource;

import android.app.IntentService;
import android.content.Intent;

import com.fenrozo.mikroscope.domain.helper.L;
import com.fenrozo.mikroscope.domain.helper.image.ImageService;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Prefetches images into Picasso's cache for the type given in the intent.
 */
public class ResourceDownloaderService extends IntentService {
    /**
     * Key of the string extra that holds one of the four type values below; any other value does
     * nothing.
     */
    public static final String PARAM_IN_TYPE = "TYPE";
  public static final String TYPE_FIGURINE = "figurine";
  public static final String TYPE_CARD = "card";
  public static final String TYPE_BACK = "back";
  public static final String TYPE_ALL = "all";

    public ResourceDownloaderService() {
        super("ResourceDownloaderService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra gives null; comparing with the constant on the left keeps null from
        // throwing and simply matches no branch.
        String dataString = intent.getStringExtra(PARAM_IN_TYPE);
      if(TYPE_FIGURINE.equals(dataString)){
        downloadImages(ImageService.Type.Figurine);
      }
      else if(TYPE_BACK.equals(dataString)){
        downloadImages(ImageService.Type.Back);
      }
      else if(TYPE_CARD.equals(dataString)){
        downloadImages(ImageService.Type.Card);
      }
      else if(TYPE_ALL.equals(dataString)){
        downloadImages(ImageService.Type.Card);
        downloadImages(ImageService.Type.Figurine);
        downloadImages(ImageService.Type.Back);
        // The count is the highest image number for the mode, so "arena" fetches images 1 to 34.
        downloadRuleImages("arena", 34);
        downloadRuleImages("frigost", 8);
        downloadRuleImages("saison2", 2);
      }
    }

    private void downloadImages(ImageService.Type type){
      L.debug("ResourceDownloaderService", "Start - downloadImage - " + type);
      // One URI per figurine, so a single type issues as many fetches as there are static
      // figurines.
      List<FigurineStatic> figurines = StaticDatabaseService.getAllFigurines();
      for (FigurineStatic figurine : figurines) {
        String uri = ImageService.buildUri(figurine.getId(), type);
        // `fetch()` loads into the cache with no target view.
        Picasso.with(getBaseContext()).load(uri).fetch();
      }
      L.debug("ResourceDownloaderService", "End - downloadImage - " + type);
    }

    // Rule images are numbered from 1 to count for each mode.
    private void downloadRuleImages(String mode, int count){
      for(int i = 1; i <= count ; i++){
        String uri = ImageService.buildRuleUri(i, mode);
        Picasso.with(getBaseContext()).load(uri).fetch();
      }
    }
}
