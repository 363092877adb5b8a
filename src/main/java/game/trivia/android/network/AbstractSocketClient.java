/*
 * Holds the connection state shared by socket clients and republishes each change as a
 * SocketStateModel. Subclasses call setState, which updates the field under the write lock and
 * then emits to the current getStates subscriber; getState reads it under the read lock.
 */
package game.trivia.android.network;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractSocketClient<REQ, RES> implements ClientSocket<REQ, RES> {

	protected final ClientConfig config;
	private final ReentrantReadWriteLock stateLock = new ReentrantReadWriteLock();
	private ConnectionState state = ConnectionState.created;
	private Observable<SocketStateModel> states;
	/**
	 * Assigned only when getStates is subscribed. Before that, setState still updates the field
	 * but emits nothing. It is volatile so the subscribing thread's assignment is visible to the
	 * thread calling setState.
	 */
	private volatile ObservableEmitter<SocketStateModel> stateEmitter;

	public AbstractSocketClient(ClientConfig config) {
		this.config = config;

		states = Observable.<SocketStateModel>create(emitter -> stateEmitter = emitter).subscribeOn(Schedulers.computation());
	}

	@Override
	public Observable<SocketStateModel> getStates() {
		return states;
	}

	protected ConnectionState getState() {
		stateLock.readLock().lock();
		ConnectionState result = state;
		stateLock.readLock().unlock();
		return result;
	}

	protected void setState(ConnectionState state, String message) {
		stateLock.writeLock().lock();
		this.state = state;
		stateLock.writeLock().unlock();

		// Copied into a local so the null check and onNext use the same emitter even if a new
		// subscription replaces the field in between.
		ObservableEmitter<SocketStateModel> emitter = stateEmitter;
		if (emitter != null) {
			emitter.onNext(new SocketStateModel(state, message));
		}
	}
}
