/*
 * Stand-in for the RecordStore class of the maker's MIDP-on-Android layer, which can't be had: a
 * small working replacement written from the game's calls, not the maker's code.
 */
package javax.microedition.rms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.microedition.midlet.MIDlet;

/**
 * Records by id from 1, kept in a file of the app's files folder, so they survive a restart. A
 * store stays open until it is closed as often as it was opened; closing it once more throws.
 */
public class RecordStore {
    private static final Map<String, RecordStore> openStores = new HashMap<String, RecordStore>();

    private final String name;
    private final File file;
    private final TreeMap<Integer, byte[]> records = new TreeMap<Integer, byte[]>();
    private int nextId = 1;
    private int openCount;

    private RecordStore(String name, File file) {
        this.name = name;
        this.file = file;
    }

    public static synchronized RecordStore openRecordStore(String name, boolean create) throws RecordStoreException {
        RecordStore store = openStores.get(name);
        if (store == null) {
            store = new RecordStore(name, fileOf(name));
            if (store.file.exists()) {
                store.load();
            } else if (create) {
                store.save();
            } else {
                // MIDP throws the subclass RecordStoreNotFoundException here.
                throw new RecordStoreException("no record store " + name);
            }
            openStores.put(name, store);
        }
        store.openCount++;
        return store;
    }

    public static synchronized void deleteRecordStore(String name) throws RecordStoreException {
        if (openStores.containsKey(name)) {
            throw new RecordStoreException(name + " is open");
        }
        if (!fileOf(name).delete()) {
            // MIDP throws RecordStoreNotFoundException for a missing store.
            throw new RecordStoreException("no record store " + name);
        }
    }

    public void closeRecordStore() throws RecordStoreException {
        synchronized (RecordStore.class) {
            checkOpen();
            if (--openCount == 0) {
                openStores.remove(name);
            }
        }
    }

    public synchronized int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreException {
        checkOpen();
        int id = nextId++;
        // Null data with numBytes 0 throws NullPointerException here, where MIDP stores an empty
        // record.
        records.put(id, Arrays.copyOfRange(data, offset, offset + numBytes));
        save();
        return id;
    }

    public synchronized byte[] getRecord(int recordId) throws RecordStoreException {
        checkOpen();
        byte[] data = records.get(recordId);
        if (data == null) {
            // MIDP throws the subclass InvalidRecordIDException.
            throw new RecordStoreException("no record " + recordId + " in " + name);
        }
        // An empty record gives an empty array, where MIDP returns null.
        return data.clone();
    }

    /** Filter and comparator are not supported: every record, by ascending id. */
    public synchronized RecordEnumeration enumerateRecords(Object filter, Object comparator, boolean keepUpdated) throws RecordStoreException {
        checkOpen();
        return new RecordEnumeration(records.keySet().toArray(new Integer[0]));
    }

    private void checkOpen() throws RecordStoreException {
        if (openCount == 0) {
            // MIDP throws the subclass RecordStoreNotOpenException here, so a catch of that type
            // misses this one.
            throw new RecordStoreException(name + " is not open");
        }
    }

    private static File fileOf(String name) {
        return new File(MIDlet.DEFAULT_MIDLET.getActivity().getFilesDir(), "rms_" + name);
    }

    private void load() throws RecordStoreException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            nextId = in.readInt();
            for (int count = in.readInt(); count > 0; count--) {
                int id = in.readInt();
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                records.put(id, data);
            }
        } catch (IOException e) {
            throw new RecordStoreException("can't read " + name + ": " + e);
        }
    }

    private void save() throws RecordStoreException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(nextId);
            out.writeInt(records.size());
            for (Map.Entry<Integer, byte[]> record : records.entrySet()) {
                out.writeInt(record.getKey());
                out.writeInt(record.getValue().length);
                out.write(record.getValue());
            }
        } catch (IOException e) {
            throw new RecordStoreException("can't write " + name + ": " + e);
        }
    }
}
