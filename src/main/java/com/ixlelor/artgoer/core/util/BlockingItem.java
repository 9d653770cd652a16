/*
 * Single-slot handoff between threads: put overwrites the value and wakes one waiter; take blocks
 * until it is non-null and clears it; tryTake bounds the wait; peek reads without locking or
 * clearing.
 */
package com.ixlelor.artgoer.core.util;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BlockingItem<T> {
    private volatile T item;
    final Lock lock = new ReentrantLock();
    final Condition notEmpty = lock.newCondition();
    public void put(T x) {
        lock.lock();
        try {
            item = x;
            // Putting null clears the slot without waking anyone.
            if(x != null)
            notEmpty.signal();
        } finally {
            lock.unlock();
        }
    }
    public T take() throws InterruptedException {
        lock.lock();
        try {
            while(item == null)
                notEmpty.await();
            T x = item;
            item = null;
            return x;
        } finally {
            lock.unlock();
        }
    }
    public T tryTake(long waitMs) throws InterruptedException {
        lock.lock();
        T x = null;
        try {
        	do{
        		if(item != null){
        			x = item;
        			item = null;
        			return x;
        		}
        	} while (notEmpty.await(waitMs,TimeUnit.MILLISECONDS));   
        }finally {   
            lock.unlock();
        }
        return x;
    }
    public T peek(){
    	return item;
    }
}
