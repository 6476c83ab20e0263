/*
 * Defines the binder contract for a radio player: seventeen calls covering playback commands,
 * position and duration queries, and setting or reading a Program. Callers get a RadioService from
 * RadioServiceStub.asInterface. In the same process that returns the serving object itself;
 * otherwise it returns a RadioServiceProxy, which packs each call into a Parcel, sends it under a
 * numeric transaction code and unpacks the reply. On the serving side, onTransact reads the same
 * layout in the same order and calls the subclass's implementation, so proxy and stub must agree
 * on every code and field order.
 */
package app.radio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.lanmetro.pbook.service.Program;

/**
 * Extends IInterface, so every implementation can hand out its binder through asBinder. Each
 * method declares RemoteException because a call may cross a process boundary.
 */
public interface RadioService extends IInterface {

  /**
   * Abstract serving base: a concrete service subclasses it, implements the seventeen methods and
   * is handed out as the IBinder. Incoming calls then reach onTransact.
   */
  abstract class RadioServiceStub extends Binder implements RadioService {

    /**
     * Interface token written at the head of every request and checked by enforceInterface. Proxy
     * and stub both read this one constant, so a different value on either side makes every call
     * fail the token check.
     */
    private static final String DESCRIPTOR = "com.lanmetro.pbook.service.IRadioService";

    /**
     * Client side, wrapping a binder that belongs to another process. Every method follows the
     * same sequence: obtain request and reply Parcels, write the token and arguments, call
     * transact with flags 0 so the caller blocks until the reply arrives, then read the reply. The
     * finally block recycles both Parcels even when an exception escapes.
     */
    public static class RadioServiceProxy implements RadioService {

      /**
       * Binder of the serving object. If that process has died, transact throws a RemoteException
       * (DeadObjectException) instead of returning.
       */
      private IBinder remote;

      public RadioServiceProxy(IBinder obj) {
        this.remote = obj;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      /**
       * Returns the local constant; nothing is asked of the remote.
       */
      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      /**
       * Request layout is the token followed by the index as one int. If transact returns false,
       * meaning the remote did not handle this code, and a default implementation is registered,
       * the call is replayed locally on that object. Otherwise readException rethrows any
       * exception the server wrote into the reply.
       */
      @Override
      public void playIndex(int program) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(RadioServiceStub.DESCRIPTOR);
          _data.writeInt(program);
          boolean _status = this.remote.transact(RadioServiceStub.TRANSACTION_playIndex, _data,
                                                 _reply, 0);
          if (!_status && RadioServiceStub.getDefaultImpl() != null) {
            RadioServiceStub.getDefaultImpl().playIndex(program);
            return;
          }
          _reply.readException();
          return;
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Sends one int after the token under TRANSACTION_seekTo. The value is passed through
       * unchanged; this side applies no range check.
       */
      @Override
      public void seekTo(int program) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(RadioServiceStub.DESCRIPTOR);
          _data.writeInt(program);
          boolean _status = this.remote.transact(RadioServiceStub.TRANSACTION_seekTo, _data,
                                                 _reply, 0);
          if (!_status && RadioServiceStub.getDefaultImpl() != null) {
            RadioServiceStub.getDefaultImpl().seekTo(program);
            return;
          }
          _reply.readException();
          return;
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * No arguments follow the token. The reply holds an exception marker and then the int, so
       * readException must run before readInt; reversing them would read the marker as the index.
       */
      @Override
      public int getProgramIndex() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(RadioServiceStub.DESCRIPTOR);
          boolean _status = this.remote.transact(RadioServiceStub.TRANSACTION_getProgramIndex, _data,
                                                 _reply, 0);
          if (!_status && RadioServiceStub.getDefaultImpl() != null) {
            return RadioServiceStub.getDefaultImpl().getProgramIndex();
          }
          _reply.readException();
          return _reply.readInt();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * A nullable Program is encoded as a presence flag: 1 followed by the Program's own
       * writeToParcel fields, or a lone 0 for null. onTransact reads the flag first and only then
       * calls Program.CREATOR, so both sides must keep this flag-then-body order.
       */
      @Override
      public void setProgram(Program program) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(RadioServiceStub.DESCRIPTOR);
          if (program != null) {
            _data.writeInt(1);
            program.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          boolean _status = this.remote.transact(RadioServiceStub.TRANSACTION_setProgram, _data,
                                                 _reply, 0);
          if (!_status && RadioServiceStub.getDefaultImpl() != null) {
            RadioServiceStub.getDefaultImpl().setProgram(program);
            return;
          }
          _reply.readException();
          return;
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Returns the int the server wrote. When the call is diverted to the default implementation,
       * that object's count is returned instead, and no remote call completes.
       */
      @Override
      public int getProgramCount() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(RadioServiceStub.DESCRIPTOR);
          boolean _status = this.remote.transact(RadioServiceStub.TRANSACTION_getProgramCount, _data,
                                                 _reply, 0);
          if (!_status && RadioServiceStub.getDefaultImpl() != null) {
            return RadioServiceStub.getDefaultImpl().getProgramCount();
          }
          _reply.readException();
          return _reply.readInt();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * The server writes this value with writeLong, so it is read with readLong; the widths of
       * the write and the read must match.
       */
      @Override
      public long getDuration() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(RadioServiceStub.DESCRIPTOR);
          boolean _status = this.remote.transact(RadioServiceStub.TRANSACTION_getDuration, _data,
                                                 _reply, 0);
          if (!_status && RadioServiceStub.getDefaultImpl() != null) {
            return RadioServiceStub.getDefaultImpl().getDuration();
          }
          _reply.readException();
          return _reply.readLong();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Like getDuration, this is one long after the exception marker. The proxy neither compares
       * it with the duration nor clamps it.
       */
      @Override
      public long getPosition() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(RadioServiceStub.DESCRIPTOR);
          boolean _status = this.remote.transact(RadioServiceStub.TRANSACTION_getPosition, _data,
                                                 _reply, 0);
          if (!_status && RadioServiceStub.getDefaultImpl() != null) {
            return RadioServiceStub.getDefaultImpl().getPosition();
          }
          _reply.readException();
          return _reply.readLong();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * The reply mirrors the request encoding. After the exception marker, a flag of 0 means the
       * server returned null, and any other value means a Program follows, to be rebuilt by
       * Program.CREATOR. _result is set in both branches before it is returned.
       */
      @Override
      public Program getCurrentProgram() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        Program _result;
        try {
          _data.writeInterfaceToken(RadioServiceStub.DESCRIPTOR);
          boolean _status = this.remote
              .transact(RadioServiceStub.TRANSACTION_getCurrentProgram, _data, _reply, 0);
          if (!_status && RadioServiceStub.getDefaultImpl() != null) {
            return RadioServiceStub.getDefaultImpl().getCurrentProgram();
          }
          _reply.readException();
          if (_reply.readInt() != 0) {
            _result = Program.CREATOR.createFromParcel(_reply);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Booleans travel as ints: the stub writes 1 or 0, and any nonzero value reads back as true.
       */
      @Override
      public boolean isPlaying() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(RadioServiceStub.DESCRIPTOR);
          boolean _status = this.remote
              .transact(RadioServiceStub.TRANSACTION_isPlaying, _data, _reply, 0);
          if (!_status && RadioServiceStub.getDefaultImpl() != null) {
            return RadioServiceStub.getDefaultImpl().isPlaying();
          }
          _reply.readException();
          _result = _reply.readInt() != 0;
          return _result;
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * The result may be null, because writeString(null) on the server side round-trips to a null
       * from readString.
       */
      @Override
      public String getProgramName() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(RadioServiceStub.DESCRIPTOR);
          boolean _status = this.remote
              .transact(RadioServiceStub.TRANSACTION_getProgramName, _data, _reply, 0);
          if (!_status && RadioServiceStub.getDefaultImpl() != null) {
            return RadioServiceStub.getDefaultImpl().getProgramName();
          }
          _reply.readException();
          return _reply.readString();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Same flow as getProgramName but under its own code (offset 11 against 12). Swapping the
       * two constants would swap the returned strings without any error.
       */
      @Override
      public String getProgramTitle() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(RadioServiceStub.DESCRIPTOR);
          boolean _status = this.remote
              .transact(RadioServiceStub.TRANSACTION_getProgramTitle, _data, _reply, 0);
          if (!_status && RadioServiceStub.getDefaultImpl() != null) {
            return RadioServiceStub.getDefaultImpl().getProgramTitle();
          }
          _reply.readException();
          return _reply.readString();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Carries only the token. The reply holds just the exception marker, so returning normally
       * means the server's next() has finished without throwing.
       */
      @Override
      public void next() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(RadioServiceStub.DESCRIPTOR);
          boolean _status = this.remote
              .transact(RadioServiceStub.TRANSACTION_next, _data, _reply, 0);
          if (!_status && RadioServiceStub.getDefaultImpl() != null) {
            RadioServiceStub.getDefaultImpl().next();
            return;
          }
          _reply.readException();
          return;
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Uses the same presence-flag encoding as setProgram but a different code, so the server
       * dispatches to playProgram. The flags value 0 given to writeToParcel marks the Program as
       * an ordinary argument, not a return value.
       */
      @Override
      public void playProgram(Program program) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(RadioServiceStub.DESCRIPTOR);
          if (program != null) {
            _data.writeInt(1);
            program.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          boolean _status = this.remote
              .transact(RadioServiceStub.TRANSACTION_playProgram, _data, _reply, 0);
          if (!_status && RadioServiceStub.getDefaultImpl() != null) {
            RadioServiceStub.getDefaultImpl().playProgram(program);
            return;
          }
          _reply.readException();
          return;
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * A command with no body. An exception the server reports through the reply is rethrown here
       * by readException, on the caller's thread.
       */
      @Override
      public void pause() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(RadioServiceStub.DESCRIPTOR);
          boolean _status = this.remote
              .transact(RadioServiceStub.TRANSACTION_pause, _data, _reply, 0);
          if (!_status && RadioServiceStub.getDefaultImpl() != null) {
            RadioServiceStub.getDefaultImpl().pause();
            return;
          }
          _reply.readException();
          return;
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Offset 0, the first code. Like pause, it sends the token alone and waits for the reply.
       */
      @Override
      public void play() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(RadioServiceStub.DESCRIPTOR);
          boolean _status = this.remote
              .transact(RadioServiceStub.TRANSACTION_play, _data, _reply, 0);
          if (!_status && RadioServiceStub.getDefaultImpl() != null) {
            RadioServiceStub.getDefaultImpl().play();
            return;
          }
          _reply.readException();
          return;
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * The fallback test and the fallback call each read getDefaultImpl() separately, so both use
       * the implementation registered at that moment.
       */
      @Override
      public void previous() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(RadioServiceStub.DESCRIPTOR);
          boolean _status = this.remote
              .transact(RadioServiceStub.TRANSACTION_previous, _data, _reply, 0);
          if (!_status && RadioServiceStub.getDefaultImpl() != null) {
            RadioServiceStub.getDefaultImpl().previous();
            return;
          }
          _reply.readException();
          return;
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Offset 2. It has the same body-less request and marker-only reply as the other commands.
       */
      @Override
      public void stop() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(RadioServiceStub.DESCRIPTOR);
          boolean _status = this.remote
              .transact(RadioServiceStub.TRANSACTION_stop, _data, _reply, 0);
          if (!_status && RadioServiceStub.getDefaultImpl() != null) {
            RadioServiceStub.getDefaultImpl().stop();
            return;
          }
          _reply.readException();
          return;
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Process-wide fallback shared by every proxy instance and used only when transact returns
       * false. It is null until an implementation is installed.
       */
      public static RadioService defaultImpl;

    }

    /**
     * Accepts only the first non-null implementation. For example, set(a) returns true, a later
     * set(b) returns false and a stays, and set(null) always returns false.
     */
    public static boolean setDefaultImpl(RadioService impl) {
      if (RadioServiceProxy.defaultImpl == null && impl != null) {
        RadioServiceProxy.defaultImpl = impl;
        return true;
      }
      return false;
    }

    public static RadioService getDefaultImpl() {
      return RadioServiceProxy.defaultImpl;
    }

    /**
     * attachInterface records this object under DESCRIPTOR. That lets queryLocalInterface in
     * asInterface recognise a caller in the same process and skip parcelling.
     */
    public RadioServiceStub() {
      this.attachInterface(this, RadioServiceStub.DESCRIPTOR);
    }

    /**
     * Three outcomes. A null binder gives null. A binder whose local interface, registered under
     * DESCRIPTOR, is a RadioService is returned as that object, so calls are plain method calls
     * with no Parcel copying. Any other binder is wrapped in a new RadioServiceProxy on each call.
     */
    public static RadioService asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      final IInterface iin = obj.queryLocalInterface(RadioServiceStub.DESCRIPTOR);
      if ((iin != null) && (iin instanceof RadioService)) {
        return ((RadioService) iin);
      }
      return new RadioServiceStub.RadioServiceProxy(obj);
    }

    /**
     * The stub is itself the Binder, so it returns this; the proxy returns the remote binder it
     * wraps.
     */
    @Override
    public IBinder asBinder() {
      return this;
    }

  /* onTransact() calls the local method */
    @Override
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
        throws RemoteException {
      // Each branch checks the token, reads arguments in exactly the order the proxy wrote them,
      // calls the subclass method, then writes the no-exception marker before any result.
      // Returning true tells Binder the code was handled; codes not listed go to
      // Binder.onTransact.
      switch (code) {
        // Answers the descriptor query without enforceInterface, because this request carries no
        // token.
        case INTERFACE_TRANSACTION:
          reply.writeString(RadioServiceStub.DESCRIPTOR);
          return true;
        case TRANSACTION_play: {
          // enforceInterface reads the token written by writeInterfaceToken and throws
          // SecurityException if it is not DESCRIPTOR, so the method never runs for a mismatched
          // caller.
          data.enforceInterface(RadioServiceStub.DESCRIPTOR);
          play();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_pause: {
          data.enforceInterface(RadioServiceStub.DESCRIPTOR);
          pause();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_stop: {
          data.enforceInterface(RadioServiceStub.DESCRIPTOR);
          stop();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_seekTo: {
          data.enforceInterface(RadioServiceStub.DESCRIPTOR);
          // seekTo and playIndex each read exactly one int, matching the proxy's single writeInt.
          final int _arg0 = data.readInt();
          seekTo(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_playIndex: {
          data.enforceInterface(RadioServiceStub.DESCRIPTOR);
          final int _arg0 = data.readInt();
          playIndex(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_next: {
          data.enforceInterface(RadioServiceStub.DESCRIPTOR);
          next();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_previous: {
          data.enforceInterface(RadioServiceStub.DESCRIPTOR);
          previous();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getDuration: {
          data.enforceInterface(RadioServiceStub.DESCRIPTOR);
          // writeNoException must come before writeLong, because the proxy calls readException
          // before readLong.
          final long _result = getDuration();
          reply.writeNoException();
          reply.writeLong(_result);
          return true;
        }
        case TRANSACTION_getPosition: {
          data.enforceInterface(RadioServiceStub.DESCRIPTOR);
          final long _result = getPosition();
          reply.writeNoException();
          reply.writeLong(_result);
          return true;
        }
        case TRANSACTION_getProgramIndex: {
          data.enforceInterface(RadioServiceStub.DESCRIPTOR);
          final int _result = getProgramIndex();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_isPlaying: {
          data.enforceInterface(RadioServiceStub.DESCRIPTOR);
          final boolean _result = isPlaying();
          reply.writeNoException();
          // Encodes the boolean as 1 or 0; the proxy treats any nonzero value as true.
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case TRANSACTION_getProgramTitle: {
          data.enforceInterface(RadioServiceStub.DESCRIPTOR);
          final String _result = getProgramTitle();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getProgramName: {
          data.enforceInterface(RadioServiceStub.DESCRIPTOR);
          final String _result = getProgramName();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getProgramCount: {
          data.enforceInterface(RadioServiceStub.DESCRIPTOR);
          final int _result = getProgramCount();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_setProgram: {
          data.enforceInterface(RadioServiceStub.DESCRIPTOR);
          final Program _arg0;
          // A flag of 0 produces a null argument, so setProgram implementations receive null in
          // that case.
          if (data.readInt() != 0) {
            _arg0 = Program.CREATOR.createFromParcel(data);
          } else {
            _arg0 = null;
          }
          setProgram(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_playProgram: {
          data.enforceInterface(RadioServiceStub.DESCRIPTOR);
          final Program _arg0;
          if (data.readInt() != 0) {
            _arg0 = Program.CREATOR.createFromParcel(data);
          } else {
            _arg0 = null;
          }
          playProgram(_arg0);
          reply.writeNoException();
          return true;
        }
        // Mirrors the flag encoding in the reply: 1 followed by the Program, or 0 when the
        // implementation returned null.
        case TRANSACTION_getCurrentProgram: {
          data.enforceInterface(RadioServiceStub.DESCRIPTOR);
          final Program _result = getCurrentProgram();
          reply.writeNoException();
          if (_result != null) {
            reply.writeInt(1);
            // PARCELABLE_WRITE_RETURN_VALUE tells Program.writeToParcel that it is writing a
            // return value, not an argument.
            _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        default:
          return super.onTransact(code, data, reply, flags);
      }
    }

    /**
     * Each code is FIRST_CALL_TRANSACTION plus a distinct offset from 0 to 16, listed out of
     * numeric order. For example, play is + 0 and getCurrentProgram is + 16. Proxy and stub share
     * these constants, so renumbering one breaks any peer that still uses the old numbers.
     */
    public static final int TRANSACTION_getCurrentProgram = Binder.FIRST_CALL_TRANSACTION + 16;
    public static final int TRANSACTION_setProgram = Binder.FIRST_CALL_TRANSACTION + 14;
    public static final int TRANSACTION_getProgramCount = Binder.FIRST_CALL_TRANSACTION + 13;
    public static final int TRANSACTION_getProgramName = Binder.FIRST_CALL_TRANSACTION + 12;
    public static final int TRANSACTION_getProgramTitle = Binder.FIRST_CALL_TRANSACTION + 11;
    public static final int TRANSACTION_isPlaying = Binder.FIRST_CALL_TRANSACTION + 10;
    public static final int TRANSACTION_getProgramIndex = Binder.FIRST_CALL_TRANSACTION + 9;
    public static final int TRANSACTION_getPosition = Binder.FIRST_CALL_TRANSACTION + 8;
    public static final int TRANSACTION_getDuration = Binder.FIRST_CALL_TRANSACTION + 7;
    public static final int TRANSACTION_playIndex = Binder.FIRST_CALL_TRANSACTION + 4;
    public static final int TRANSACTION_next = Binder.FIRST_CALL_TRANSACTION + 5;
    public static final int TRANSACTION_playProgram = Binder.FIRST_CALL_TRANSACTION + 15;
    public static final int TRANSACTION_previous = Binder.FIRST_CALL_TRANSACTION + 6;
    public static final int TRANSACTION_seekTo = Binder.FIRST_CALL_TRANSACTION + 3;
    public static final int TRANSACTION_stop = Binder.FIRST_CALL_TRANSACTION + 2;
    public static final int TRANSACTION_pause = Binder.FIRST_CALL_TRANSACTION + 1;
    public static final int TRANSACTION_play = Binder.FIRST_CALL_TRANSACTION + 0;

  }

  /**
   * The seven commands return nothing, but through the proxy each still waits for its reply before
   * returning.
   */
  void play() throws android.os.RemoteException;

  void pause() throws android.os.RemoteException;

  /**
   * Implementations receive the int exactly as sent; the binder layer enforces no range.
   */
  void seekTo(int milliseconds) throws android.os.RemoteException;

  void playIndex(int index) throws android.os.RemoteException;

  void stop() throws android.os.RemoteException;

  void next() throws android.os.RemoteException;

  void previous() throws android.os.RemoteException;

  /**
   * Duration and position are longs, carried with writeLong and readLong.
   */
  long getDuration() throws android.os.RemoteException;

  long getPosition() throws android.os.RemoteException;

  /**
   * Index and count cross as plain ints; nothing here checks that the index is below the count.
   */
  int getProgramIndex() throws android.os.RemoteException;

  boolean isPlaying() throws android.os.RemoteException;

  String getProgramTitle() throws android.os.RemoteException;

  String getProgramName() throws android.os.RemoteException;

  int getProgramCount() throws android.os.RemoteException;

  /**
   * setProgram and playProgram accept a nullable Program, encoded with a presence flag.
   */
  void setProgram(Program program) throws android.os.RemoteException;

  void playProgram(Program program) throws android.os.RemoteException;

  Program getCurrentProgram() throws android.os.RemoteException;

  /**
   * Implements every method as doing nothing. Queries report not playing, zero for duration,
   * position, index and count, and null for the Program and both strings. asBinder returns null,
   * so there is no binder behind this object.
   */
  class NullRadioService implements RadioService {

    @Override
    public IBinder asBinder() {
      return null;
    }

    @Override
    public void stop() throws RemoteException {
    }

    @Override
    public void seekTo(int mills) throws RemoteException {
    }

    @Override
    public void playProgram(Program program) throws RemoteException {
    }

    @Override
    public void playIndex(int index) throws RemoteException {
    }

    @Override
    public boolean isPlaying() throws RemoteException {
      return false;
    }

    @Override
    public Program getCurrentProgram() throws RemoteException {
      return null;
    }

    @Override
    public long getPosition() throws RemoteException {
      return 0;
    }

    @Override
    public String getProgramTitle() throws RemoteException {
      return null;
    }

    @Override
    public String getProgramName() throws RemoteException {
      return null;
    }

    @Override
    public int getProgramIndex() throws RemoteException {
      return 0;
    }

    @Override
    public int getProgramCount() throws RemoteException {
      return 0;
    }

    @Override
    public long getDuration() throws RemoteException {
      return 0;
    }

    @Override
    public void setProgram(Program progrma) throws RemoteException {
    }

    @Override
    public void play() throws RemoteException {
    }

    @Override
    public void pause() throws RemoteException {
    }

    @Override
    public void next() throws RemoteException {
    }

    @Override
    public void previous() throws RemoteException {
    }
  }

}
