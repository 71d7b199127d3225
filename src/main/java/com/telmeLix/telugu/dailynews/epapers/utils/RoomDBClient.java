package com.telmeLix.telugu.dailynews.epapers.utils;

import app.pdf.local.PdfDao;

import g.u.h_2;

public abstract class RoomDBClient extends h_2 {

    /**
     * RoomDBClient_Impl creates one shared instance lazily.
     */
    public abstract PdfDao getLocalPdfDao();

}
