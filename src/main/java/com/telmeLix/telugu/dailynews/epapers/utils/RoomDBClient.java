/*
 * Room database exposing one abstract DAO accessor, which Room generates.
 */
package com.telmeLix.telugu.dailynews.epapers.utils;

import app.pdf.local.PdfDao;

import androidx.room.RoomDatabase;

public abstract class RoomDBClient extends RoomDatabase {

    public abstract PdfDao getLocalPdfDao();

}
