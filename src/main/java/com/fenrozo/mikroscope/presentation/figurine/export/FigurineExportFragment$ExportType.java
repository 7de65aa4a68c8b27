package com.fenrozo.mikroscope.presentation.figurine.export;

import android.support.v4.util.Pair;

/**
 * Type d'export
 */
public class FigurineExportFragment$ExportType extends Pair<Long,String>
{
   final FigurineExportFragment fragment;

   public FigurineExportFragment$ExportType(FigurineExportFragment fragment, Long select, String label){
      super(select, label);
      this.fragment = fragment;
   }

   /**
    * The spinner adapter shows toString, so only the label appears.
    */
   @Override
   public String toString(){ return second; }
}
