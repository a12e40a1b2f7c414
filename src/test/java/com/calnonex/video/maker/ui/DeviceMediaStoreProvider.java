/*
 * Keeps media rows in an in-memory list in which each row's _id is its one-based position, so
 * insert, update and openFile find a row from the number at the end of its Uri. An insert may
 * create a real file and record its path in _data, which openFile then opens.
 */
package com.calnonex.video.maker.ui;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * The device's media store, which the host lacks: an insert with relative_path gets its file in
 * that public folder of external storage under its display name and _data names it; rows are found by
 * "column=?" selections (such as _data) and their files opened through the row's Uri.
 */
public class DeviceMediaStoreProvider extends ContentProvider {
    /**
     * Index i holds the row whose _id is i + 1.
     */
    public final List<ContentValues> rows = new ArrayList<>();

    /** Registers a store for the "media" authority. */
    public static DeviceMediaStoreProvider register() {
        return Robolectric.setupContentProvider(DeviceMediaStoreProvider.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Copies the values, so adding _data and _id leaves the caller's ContentValues unchanged.
        ContentValues row = new ContentValues(values);
        String folder = values.getAsString("relative_path");
        if (folder != null) {
            File file = new File(Environment.getExternalStoragePublicDirectory(folder), values.getAsString("_display_name"));
            try {
                // Parent folders are created first. If the file already exists, createNewFile
                // returns false, which is ignored, so the row still points at that file.
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                // An IO failure adds no row and returns null.
                return null;
            }
            row.put("_data", file.getAbsolutePath());
        }
        rows.add(row);
        // _id is set after the add, so it equals the new list size: the third insert gets _id 3
        // and a Uri ending in /3.
        row.put("_id", rows.size());
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // The column is the text before '=', trimmed, so "_data = ?" gives _data. Only
        // selectionArgs[0] is compared, and a null selection returns every row.
        String column = selection == null ? null : selection.substring(0, selection.indexOf('=')).trim();
        for (ContentValues row : rows) {
            if (column == null || selectionArgs[0].equals(row.getAsString(column))) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Projected columns that the row lacks come back as null.
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Merges the new values into the row found from the Uri's id and reports one changed row.
        rows.get((int) ContentUris.parseId(uri) - 1).putAll(values);
        return 1;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(rows.get((int) ContentUris.parseId(uri) - 1).getAsString("_data"));
        // The mode string, such as "r" or "w", is parsed into ParcelFileDescriptor flags.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
